/*
 * Receipt header of six non-null strings; date and number are plain text.
 */
package ru.lanterix.terminal.client.dxbx

data class DxBxReceipt(
    val identity: String,
    val date: String,
    val number: String,
    val cashMachine: String,
    val shift: String,
    val type: String
)
