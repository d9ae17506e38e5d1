/*
 * Plain holder linking an optional document shift id to a backoffice shift id and number.
 */
package ru.lanterix.terminal.orders

class OpenShiftResponseItem(
    val documentShiftId: String? = null,
    val backofficeShiftId: String,
    val shiftNumber: Int
)
