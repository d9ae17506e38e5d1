/*
 * Cancels a stored payment transaction through the POS shift manager service once POS payment data
 * arrives in a reactive chain. The transaction is identified by the table order's id and the order
 * document's id, and the step emits the transaction that the service returns.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.orders.PosPaymentData

internal class PaymentCancelFunction(
    private val orders: OrdersControllerV2,
    private val transaction: PaymentTransaction,
    private val tableOrderDocument: TableOrderDocument,
    private val orderDocument: OrderDocumentV2
) : (PosPaymentData) -> Mono<out PaymentTransaction> {
    override fun invoke(p1: PosPaymentData): Mono<out PaymentTransaction> {
        return orders.posShiftManagerService.cancelPayment(
            transaction,
            tableOrderDocument.id,
            orderDocument.id
        )
    }

}
