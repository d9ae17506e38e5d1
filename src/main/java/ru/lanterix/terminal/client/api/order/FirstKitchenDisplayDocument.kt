/*
 * Picks the first kitchen display document from a list, as a mapping step.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object FirstKitchenDisplayDocument : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    /**
     * first() throws NoSuchElementException on an empty list, so callers must supply at least one
     * display.
     */
    override fun invoke(kitchenDisplayDocuments: List<KitchenDisplayDocument>): KitchenDisplayDocument =
        kitchenDisplayDocuments.first()
}
