/*
 * Response whose url, sign and receiptItems may each be null.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxCloseOrderResponse(
    val url: String?,
    val sign: String?,
    val receiptItems: List<DxBxReceiptItem>?
)
