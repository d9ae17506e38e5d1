/*
 * Marks the table document captured at construction as completed, with the current user as closing
 * user. It then clears the current order id and emits that same table.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class OnlineOfferCompleteFunction(

    private val tableOrderDocument: TableOrderDocument,
    private val controller: OrdersControllerV2

) : Function1<TableOrderDocument, Mono<TableOrderDocument>> {

    /**
     * The changes go to the captured table rather than the argument, happen in memory when invoke
     * is called, and are not saved here.
     */
    override fun invoke(document: TableOrderDocument): Mono<TableOrderDocument> =
        tableOrderDocument.also { newTable ->

            newTable.status = OrderStatus.COMPLETED
            newTable.closedUser = controller.applicationState.currentUserDocument
        }.let {

            controller.applicationState.setCurrentOrderId(null).flatMap(
                OnlineOfferSettingsFunction(
                    tableOrderDocument
                )
            )
        }
}
