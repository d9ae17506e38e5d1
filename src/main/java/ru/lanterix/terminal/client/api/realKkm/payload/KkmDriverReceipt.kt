/*
 * Bundles an order id, a receipt type, its item lines and its payment lines into one receipt.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

data class KkmDriverReceipt(
        val orderId: String,
        val type: KkmDriverReceiptType,
        val items: List<KkmDriverReceiptItem>,
        val payments: List<KkmDriverReceiptPayment>
)
