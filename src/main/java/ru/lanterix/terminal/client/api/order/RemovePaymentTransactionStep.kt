/*
 * Removes one payment transaction from an order document in a reactive chain and yields the table
 * order. Four steps run in turn: cancelling the POS payment, preorder lookup, bonus hold reversal
 * and the removal itself. Each step runs only after the one before it emits. If the chain ends
 * empty, collapsed order documents are rolled back and saved instead.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class RemovePaymentTransactionStep(
    private val ordersController: OrdersControllerV2,
    private val paymentTransactionId: String,
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> Mono<TableOrderDocument> {
    /**
     * The transaction id must exist in the document. Otherwise !! throws NullPointerException
     * before any Mono is built.
     */
    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<TableOrderDocument> =
        orderDocumentV2.paymentTransactions
            .find { transaction -> transaction.id == paymentTransactionId }!!
            .let { transaction ->
                val tryRemoveFromRRFront: Mono<PaymentTransaction> = Mono
                    .justOrEmpty(transaction.posPayment)
                    .flatMap { PaymentCancelFunction(ordersController, transaction, tableOrderDocument, orderDocumentV2)(it!!) }
                    .switchIfEmpty(Mono.just(transaction))

                // An empty result from any of these steps skips the rest and falls through to the
                // switchIfEmpty rollback.
                tryRemoveFromRRFront.flatMap(
                    PreorderLookupFunction(ordersController, orderDocumentV2)
                )
                    .flatMap(
                        BonusHoldReversalFunction(transaction, orderDocumentV2, ordersController)
                    )
                    .flatMap(
                        PaymentTransactionRemovalFunction(orderDocumentV2, ordersController, paymentTransactionId)
                    )
                    .flatMap {
                        // The list is read as it stands when this step runs. If transactions
                        // remain, the preorder is left alone.
                        if (orderDocumentV2.paymentTransactions.isNotEmpty())
                            // With no transactions left, tryCancelPreorder gets the document
                            // emitted by the removal step.
                            Mono.just(tableOrderDocument)
                        else
                            ordersController
                                .orderProcessingUtil
                                .tryCancelPreorder(
                                    preoderDocument = it,
                                    orderDocumentV2 = orderDocumentV2,
                                    currentUserId = ordersController.applicationState.currentUserId()
                                ).map { tableOrderDocument }
                    }.switchIfEmpty(
                        ordersController.orderProcessingUtil.rollbackCollapseOrderDocuments(orderDocumentV2.id)
                            .flatMap {
                                // Each document returned by the rollback is marked updatable
                                // before it is saved.
                                it.forEach { orderDocumentV2 -> orderDocumentV2.updatable = true }
                                // saveAll returns a Flux, and collectList gathers it into one Mono
                                // so the next map runs once.
                                ordersController.orderDocumentV2Repository.saveAll(it).collectList()
                            }.map {
                                // The saved documents are dropped. Callers always get the original
                                // table order.
                                tableOrderDocument
                            }.onErrorResume {
                                // Any error in the rollback or the save is swallowed, and the
                                // table order is returned anyway.
                                Mono.just(tableOrderDocument)
                            }
                    )
            }
}
