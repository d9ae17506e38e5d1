/*
 * Names the three payment methods a receipt payment can use: cash, card or other.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

enum class KkmDriverReceiptPaymentType {

    CASH,

    CARD,

    OTHER

}
