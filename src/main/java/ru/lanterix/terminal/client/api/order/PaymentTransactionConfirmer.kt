/*
 * Confirms one payment transaction, chosen by id, inside an order document. For a POS transaction
 * it looks up a virtual POS device by the transaction's device id and confirms it if one is found.
 * Otherwise it asks the POS shift manager to create a payment and confirms the transaction with
 * that payment's data. Any other mechanism is confirmed at once, and every branch emits the same
 * document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.PaymentTypeMechanism

class PaymentTransactionConfirmer(
  private val controller: OrdersControllerV2,
  private val tableOrderDocument: TableOrderDocument,
  private val paymentTransactionId: String
) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
  override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out OrderDocumentV2> {
    // first throws NoSuchElementException if no transaction has this id, so the id must exist in
    // the document.
    return orderDocumentV2.paymentTransactions.first { it.id == paymentTransactionId }
      .let { paymentTransaction ->
        if (paymentTransaction.paymentMechanism == PaymentTypeMechanism.POS) {
          // posDeviceId must be non-null for POS transactions, or !! throws. createPayment is
          // called while the chain is built, even when a device is later found. Its Mono is
          // subscribed only if findById completes empty.
          controller.virtualPosDeviceDocumentRepository.findById(paymentTransaction.posDeviceId!!)
            .map(
              ConfirmVirtualPosDevice(
                orderDocumentV2 = orderDocumentV2,
                paymentTransaction = paymentTransaction
              )
            )
            .switchIfEmpty(
              controller.posShiftManagerService.createPayment(
                paymentTransaction.posDeviceId!!,
                paymentTransaction.value,
                tableOrderDocument.id,
                orderDocumentV2.id
              ).map(
                ConfirmPosPayment(
                  orderDocumentV2 = orderDocumentV2,
                  paymentTransaction = paymentTransaction
                )
              )
            )
        } else {
          // Here the flag is set during invoke itself, before anyone subscribes to the returned
          // Mono.
          paymentTransaction.confirmed = true

          Mono.just(orderDocumentV2)
        }
      }
  }
}
