/*
 * Lists the two states a payment document can have.
 */
package ru.lanterix.terminal.client.database

enum class PosPaymentStatusType {
    NEW,
    CANCELLED,
}
