/*
 * Reverses the bonus hold of a payment transaction as one step of a reactive chain over a
 * preorder, then passes the preorder on unchanged. It finds the customer in the order document who
 * has a bonus account of the transaction's account type, sends a reverse-hold request to the CRM
 * bonus hold service, and then emits the preorder again.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.AccountTypeHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.CrmCustomerTokenHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.ReverseHoldRequest
import ru.lanterix.terminal.client.api.order.exceptions.CustomerNotFoundException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class BonusHoldReversalFunction(
    private val transaction: PaymentTransaction,
    private val orderDocument: OrderDocumentV2,
    private val orders: OrdersControllerV2
) : (PreorderDocument) -> Mono<out PreorderDocument> {
    override fun invoke(p1: PreorderDocument): Mono<out PreorderDocument> {
        // A transaction with no bonus transaction id has no hold to reverse, so the preorder goes
        // straight on and the hold service is never called.
        return if (transaction.bonusTransactionId != null) {
            val holdId = transaction.bonusTransactionId!!.toInt()
            // Exceptions thrown inside the mono block, including CustomerNotFoundException, reach
            // subscribers as an error signal and are not thrown from invoke.
            mono {
                // the customer owning a bonus account of the transaction's account type
                val customerId =
                    orderDocument.customerSnapshots.entries.find { customerSnapshot ->
                        customerSnapshot.value?.bonusAccounts?.find {
                            it.accountType.guid == transaction.accountTypeGuid
                        } != null
                    }?.value?.id ?: throw CustomerNotFoundException()
                // The request carries the preorder's id and the transaction's value, and the
                // preorder is emitted only after reverse finishes.
                orders.crmCustomerBonusHoldService.reverse(
                    ReverseHoldRequest(
                        holdId,
                        LocalDateTime.now(),
                        p1.id,
                        AccountTypeHoldModel(transaction.accountTypeGuid!!),
                        CrmCustomerTokenHoldModel(
                            customerId,
                            "guid",
                            "guid"
                        ),
                        transaction.value
                    )
                )
            }.map { p1 }
        } else {
            Mono.just(p1)
        }
    }

}
