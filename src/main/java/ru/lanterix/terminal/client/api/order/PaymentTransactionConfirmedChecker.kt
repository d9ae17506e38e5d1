package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

// Matches orders holding the given transaction, not returned and still explicitly unconfirmed.
class PaymentTransactionConfirmedChecker(
  private val paymentTransactionId: String
) : (OrderDocumentV2) -> Boolean {
  override fun invoke(it: OrderDocumentV2): Boolean {
    // An order with no payment transactions never matches.
    return it.paymentTransactions
      .any {
        if (it.id == paymentTransactionId) {
          if (!it.returned) {
            // A null confirmed does not match; only an explicit false does.
            if (it.confirmed != null && !it.confirmed!!) {
              return@any true
            }
          }
        }

        false
      }
  }
}
