/*
 * Marks a payment transaction confirmed when a virtual POS device record is emitted, and returns
 * the order document given at construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.orders.PaymentTransaction

class ConfirmVirtualPosDevice(
  private val orderDocumentV2: OrderDocumentV2,
  private val paymentTransaction: PaymentTransaction
) : (VirtualPosDeviceDocument) -> OrderDocumentV2 {
  /**
   * The device document is not read; only its emission causes the confirmation.
   */
  override fun invoke(deviceDoc: VirtualPosDeviceDocument): OrderDocumentV2 {
    paymentTransaction.confirmed = true

    return orderDocumentV2
  }
}
