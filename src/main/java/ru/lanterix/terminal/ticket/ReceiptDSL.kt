/*
 * Builder entry point: creates a Receipt and runs init with it as receiver.
 */
package ru.lanterix.terminal.ticket

fun receipt(init: Receipt.() -> Unit): Receipt {
    val receipt = Receipt()
    receipt.init()
    return receipt
}
