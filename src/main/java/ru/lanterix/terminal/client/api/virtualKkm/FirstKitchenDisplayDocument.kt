/*
 * Picks the first kitchen display from a collected list; on an empty list first() throws
 * NoSuchElementException.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object FirstKitchenDisplayDocument : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    override fun invoke(kitchenDisplayDocuments: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        return kitchenDisplayDocuments.first()
    }
}
