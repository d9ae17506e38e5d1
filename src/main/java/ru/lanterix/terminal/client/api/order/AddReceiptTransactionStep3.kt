/*
 * Third receipt step: makes sure an order carries at least one payment transaction before its
 * receipt is built. It reads the table scheme first. Only for an order without transactions does
 * it look up the system cash payment type and append a zero-value transaction built from it. It
 * then emits the same mutated document.
 */
package ru.lanterix.terminal.client.api.order

import java.math.BigDecimal
import java.util.UUID

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism
import ru.lanterix.terminal.orders.GuestsTransactionInfo
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.orders.TransactionReceiptRequest

//Если транзакций нет - то добавить нулевую транзакцию наличностью
internal class AddReceiptTransactionStep3(private val controller: OrdersControllerV2, private val request: TransactionReceiptRequest) :
    (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2): Mono<out OrderDocumentV2> {
        // The scheme supplies the orderBeforePayment flag, and if the scheme lookup completes
        // empty this step emits nothing.
        return controller.ordersService.findTableScheme().flatMap {
            if (orderDocument.paymentTransactions.isEmpty()) {
                // The new transaction has zero value, and its guest info reuses the request's
                // selected guests with a zero sum. When the scheme's orderBeforePayment is true,
                // confirmed starts as false, so Step7 treats the transaction as awaiting
                // confirmation; for false or null it stays null.
                controller.paymentTypeDocumentRepository
                    .findByTypeAndPaymentMechanism(PaymentTypeKind.SYSTEM_CASH, PaymentTypeMechanism.CASH)
                    .map { paymentType ->
                        orderDocument.paymentTransactions += (
                            PaymentTransaction(
                                id = UUID.randomUUID().toString(),
                                paymentTypeId = paymentType.id,
                                value = BigDecimal.ZERO,
                                paymentMechanism = paymentType.paymentMechanism,
                                false,
                                null,
                                guestTransactionInfo = GuestsTransactionInfo(
                                    selectedGuestIdxes = request.selectedGuestIdxes,
                                    selectedGuestsTotalSum = BigDecimal.ZERO,
                                ),
                                paymentTypeName = paymentType.name,
                                partialAllowed = paymentType.partialAllowed,
                                requireCustomerConfirmation = paymentType.requireCustomerConfirmation,
                                operationType = paymentType.operationType,
                                customerType = paymentType.customerType,
                                requireConfirmation = paymentType.requireConfirmation,
                                orderBeforePayment = it.orderBeforePayment,
                                confirmed = if (it.orderBeforePayment == true) false else null,
                            )
                        )
                        // The same instance is emitted, now holding the appended transaction.
                        orderDocument
                    }
            } else {
                // An order that already has any transaction passes through without a lookup, even
                // if its values sum to zero.
                Mono.just(orderDocument)
            }
        }
    }
}
