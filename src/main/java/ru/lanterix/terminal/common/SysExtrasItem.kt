/*
 * Holds a time zone string and a tenant id, plus a layer stop time that may be null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class SysExtrasItem(
    val timeZone: String,
    val layerStopTime: LocalDateTime?,
    val tenantId: String,
)
