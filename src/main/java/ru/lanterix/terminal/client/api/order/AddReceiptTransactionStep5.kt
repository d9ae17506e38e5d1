/*
 * Fifth receipt step: marks the order for replication and attaches a receipt whose total is the
 * sum of all payment transaction values, then saves the document.
 */
package ru.lanterix.terminal.client.api.order

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.orders.OrderReceipt
import ru.lanterix.terminal.orders.PaymentTransaction

internal class AddReceiptTransactionStep5(private val controller: OrdersControllerV2) :
    (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2): Mono<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.save(orderDocument.also {
            it.replicationStatus = ReplicationStatus.NEW
            // An empty list folds to zero, and transactions of 100 and 50.50 give 150.50.
            val totalSum = it.paymentTransactions.map(PaymentTransaction::value).fold(BigDecimal.ZERO, BigDecimal::add)
            it.receipt = OrderReceipt(totalSum, dateTime = LocalDateTime.now())
        })
    }
}
