/*
 * Returns the first kitchen display of a non-empty list and throws NoSuchElementException when the
 * list is empty.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object CourierReceiptFirstKitchenDisplayLambda : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
        override fun invoke(kitchenDisplays: List<KitchenDisplayDocument>): KitchenDisplayDocument {
            return kitchenDisplays.first()
        }
    }
