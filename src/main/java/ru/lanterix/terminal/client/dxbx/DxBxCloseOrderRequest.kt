/*
 * Request bundle: a single DxBxReceipt header plus its DxBxItem list.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxCloseOrderRequest(
    val receipt: DxBxReceipt,
    val items: List<DxBxItem>
)
