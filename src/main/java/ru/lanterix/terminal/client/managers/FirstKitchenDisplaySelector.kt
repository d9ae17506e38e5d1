/*
 * Picks the first kitchen display from a list; an empty list throws NoSuchElementException.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object FirstKitchenDisplaySelector : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {

    override fun invoke(kitchenDisplayDocuments: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        return kitchenDisplayDocuments.first()
    }

}
