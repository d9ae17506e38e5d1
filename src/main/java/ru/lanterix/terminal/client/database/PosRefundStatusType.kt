/*
 * Lists the two states a refund document can have.
 */
package ru.lanterix.terminal.client.database

enum class PosRefundStatusType {
    NEW,
    CANCELLED,
}
