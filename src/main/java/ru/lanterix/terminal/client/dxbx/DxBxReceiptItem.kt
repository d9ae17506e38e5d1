/*
 * Holds one receipt line: a nomenclature identifier and its list of marks.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxReceiptItem(
    val nomenclatureId: String,
    val marks: List<DxBxMark>
)
