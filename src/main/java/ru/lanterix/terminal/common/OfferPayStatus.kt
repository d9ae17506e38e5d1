/*
 * Lists the payment states an offer can be in, as plain enum constants.
 */
package ru.lanterix.terminal.common

enum class OfferPayStatus{
    NEW,
    DONE,
    PAID,
    ON_COLLECT,
    REFUND
}
