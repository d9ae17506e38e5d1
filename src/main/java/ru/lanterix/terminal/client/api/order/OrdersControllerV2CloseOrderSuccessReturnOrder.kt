/*
 * Maps the result of an online offer status update back to the captured order, discarding the
 * offer document.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2CloseOrderSuccessReturnOrder(
        private val order: TableOrderDocument) : (OnlineOfferDocument) -> TableOrderDocument {
    override fun invoke(offer: OnlineOfferDocument) = order
}
