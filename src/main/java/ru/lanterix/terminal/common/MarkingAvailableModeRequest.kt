/*
 * Request with codes, organization id and an optional price item.
 */
package ru.lanterix.terminal.common

data class MarkingAvailableModeRequest(
    val codes:String,
    val organizationId: Int,
    val priceItem: Long?
)
