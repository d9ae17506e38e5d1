/*
 * Plain holder of a shift id and its numeric shift number.
 */
package ru.lanterix.terminal.orders

class OpenShiftResponse(
    val shiftId: String,
    val shiftNumber: Int
)
