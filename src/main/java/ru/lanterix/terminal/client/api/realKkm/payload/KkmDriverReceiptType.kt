/*
 * Names the two receipt kinds: a sale and a return of a sale.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

enum class KkmDriverReceiptType {

    SELL,

    RETURN_SELL

}
