/*
 * Builds a payment transaction for an order from the payment type's mechanism and the table
 * scheme, and writes it into the order document. If that fails or is cancelled, the preorder is
 * rolled back. Bonus payments are built lazily by BonusPaymentTransactionBuilder. POS payments are
 * either recorded directly or go through a virtual or real POS device, and every other mechanism
 * is recorded directly. Whichever source is chosen, PaymentTransactionOrderUpdater maps the
 * transaction onto orderDocumentV2, and PreorderCancelRunnable and PreorderCancelOnError both
 * receive the same preorder and order.
 */
package ru.lanterix.terminal.client.api.order

import java.util.UUID

import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.common.PaymentTypeMechanism
import ru.lanterix.terminal.orders.PaymentTransaction

/**
 * One instance serves one payment request: all inputs come from the constructor, and invoke only
 * takes the table scheme that PreorderPaymentMapper loaded.
 */
internal class PaymentTransactionFromScheme(
    val paymentTypeDocument: PaymentTypeDocument,
    val transactionRequest: AddPaymentTransactionRequest,
    val ordersControllerV2: OrdersControllerV2,
    val tableOrderDocument: TableOrderDocument,
    val orderDocumentV2: OrderDocumentV2,
    val preorder: PreorderDocument
) : Function1<TableSchemeDocument, Mono<out OrderDocumentV2>> {

    /**
     * A null posDeviceId, or a null orderBeforePayment in the POS branch, throws while invoke
     * runs, before the returned Mono exists, so PreorderCancelOnError never sees it.
     */
    override fun invoke(scheme: TableSchemeDocument): Mono<out OrderDocumentV2> {

        // Each when branch assigns this exactly once; only the bonus branch and the POS device
        // branch call other services, the rest wrap a ready value.
        var paymentTransactionMono: Mono<PaymentTransaction>

        // Branches on the payment type's mechanism only; scheme.orderBeforePayment then decides
        // the POS sub-branch and the confirmed field.
        when (paymentTypeDocument.paymentMechanism) {
            PaymentTypeMechanism.BONUS -> {

                // mono {} runs the bonus builder only on subscription.
                paymentTransactionMono = mono {

                    // The builder gets the order document and request, so it reads the order as it
                    // is when the Mono is subscribed rather than when invoke ran.
                    BonusPaymentTransactionBuilder(
                        ordersControllerV2,
                        orderDocumentV2,
                        transactionRequest,
                        paymentTypeDocument
                    ).build()
                }
            }

            PaymentTypeMechanism.POS -> {
                // order before payment: the transaction is recorded without creating a POS payment
                if (scheme.orderBeforePayment!!) {
                    // Built eagerly with Mono.just, so the random id and every field are fixed
                    // when invoke runs; the transaction starts with confirmed false and carries
                    // orderBeforePayment from the scheme, which is true in this branch.
                    paymentTransactionMono = Mono.just(
                        PaymentTransaction(
                            id = UUID.randomUUID().toString(),
                            paymentTypeId = transactionRequest.paymentTypeId,
                            paymentMechanism = paymentTypeDocument.paymentMechanism,
                            value = transactionRequest.value,
                            accountTypeGuid = transactionRequest.accountTypeGuid,
                            guestTransactionInfo = transactionRequest.guestTransactionInfo,
                            paymentTypeName = paymentTypeDocument.name,
                            partialAllowed = paymentTypeDocument.partialAllowed,
                            requireCustomerConfirmation = paymentTypeDocument.requireCustomerConfirmation,
                            operationType = paymentTypeDocument.operationType,
                            customerType = paymentTypeDocument.customerType,
                            requireConfirmation = paymentTypeDocument.requireConfirmation,
                            orderBeforePayment = scheme.orderBeforePayment,
                            confirmed = false,
                            posDeviceId = transactionRequest.posDeviceId!!
                        )
                    )
                } else {
                    // The same device id is the key for both paths below: first as a virtual
                    // device id, then as the device passed to the POS shift manager.
                    val paymentBusiness = transactionRequest.posDeviceId!!
                        .let {

                            // A virtual device with this id takes priority, and
                            // VirtualPosPaymentTransactionMapper builds its transaction. Only when
                            // findById completes empty is the createPayment Mono subscribed, and
                            // PosPaymentTransactionMapper maps its result. The createPayment
                            // method itself is called while this chain is assembled, because the
                            // switchIfEmpty argument is an ordinary expression. It receives the
                            // request value plus the table order id and order id.
                            ordersControllerV2.virtualPosDeviceDocumentRepository
                                .findById(it)
                                .map(
                                    VirtualPosPaymentTransactionMapper(
                                        transactionRequest,
                                        paymentTypeDocument,
                                        scheme
                                    )
                                )
                                .switchIfEmpty(
                                    ordersControllerV2.posShiftManagerService
                                        .createPayment(
                                            it, transactionRequest.value, tableOrderDocument.id, orderDocumentV2.id
                                        )
                                        .map(
                                            PosPaymentTransactionMapper(
                                                transactionRequest,
                                                paymentTypeDocument,
                                                scheme
                                            )
                                        )
                                )
                        }

                    // The repository lookup does not run here; it runs only when the returned
                    // chain is subscribed.
                    paymentTransactionMono = paymentBusiness
                }
            }

            else -> {

                // No external call is needed for other mechanisms. confirmed is false
                // when orderBeforePayment is true, and null when it is false or null.
                paymentTransactionMono = Mono.just(
                    PaymentTransaction(
                        id = UUID.randomUUID().toString(),
                        paymentTypeId = transactionRequest.paymentTypeId,
                        paymentMechanism = paymentTypeDocument.paymentMechanism,
                        value = transactionRequest.value,
                        accountTypeGuid = transactionRequest.accountTypeGuid,
                        guestTransactionInfo = transactionRequest.guestTransactionInfo,
                        paymentTypeName = paymentTypeDocument.name,
                        partialAllowed = paymentTypeDocument.partialAllowed,
                        requireCustomerConfirmation = paymentTypeDocument.requireCustomerConfirmation,
                        operationType = paymentTypeDocument.operationType,
                        customerType = paymentTypeDocument.customerType,
                        requireConfirmation = paymentTypeDocument.requireConfirmation,
                        orderBeforePayment = scheme.orderBeforePayment,
                        confirmed = if (scheme.orderBeforePayment == true) {

                            false
                        } else {
                            null
                        }
                    )
                )
            }
        }

        // Errors from the transaction source and from PaymentTransactionOrderUpdater both go to
        // PreorderCancelOnError. A cancelled subscription runs PreorderCancelRunnable instead.
        return paymentTransactionMono
            .map(
                PaymentTransactionOrderUpdater(
                    orderDocumentV2
                )
            )
            .doOnCancel(
                PreorderCancelRunnable(
                    ordersControllerV2,
                    preorder,
                    orderDocumentV2
                )
            )
            .onErrorResume(
                PreorderCancelOnError(
                    ordersControllerV2,
                    preorder,
                    orderDocumentV2
                )
            )
    }
}
