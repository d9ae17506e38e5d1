/*
 * Wraps a list of PaymentTypeItem records; equality compares the whole list.
 */
package ru.lanterix.terminal.common

data class PaymentTypesResponse(
    val items: List<PaymentTypeItem>,
)
