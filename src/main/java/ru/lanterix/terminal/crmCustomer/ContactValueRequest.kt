/*
 * Wraps one non-null contact value string in a data class.
 */
package ru.lanterix.terminal.crmCustomer

data class ContactValueRequest(
    val contactValue: String
)
