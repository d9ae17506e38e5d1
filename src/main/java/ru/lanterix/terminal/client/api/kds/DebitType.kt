/*
 * A two-value debit choice, with or without debit, in uppercase constant names.
 */
package ru.lanterix.terminal.client.api.kds

enum class DebitType{
    WITH_DEBIT,
    WITHOUT_DEBIT
}
