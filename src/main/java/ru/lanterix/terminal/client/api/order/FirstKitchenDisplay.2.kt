package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

/**
 * КДСок
 */
object FirstKitchenDisplay : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument{
    override fun invoke(kitchenDisplaysDocuments: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        // first() throws NoSuchElementException on an empty list. List order decides which display
        // is used.
        return kitchenDisplaysDocuments
            .first()
    }

}
