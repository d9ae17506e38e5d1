/*
 * Holds a tenant's system settings (layer stop time and time zone) and converts them to and from
 * SysExtrasItem.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.SysExtrasItem
import java.time.LocalDateTime

class SysExtrasDocument(
    val tenantId: String,
    var layerStopTime: LocalDateTime?,
    var timeZone: String
) {
    constructor(sysExtrasItem: SysExtrasItem) : this(
        sysExtrasItem.tenantId,
        sysExtrasItem.layerStopTime,
        sysExtrasItem.timeZone
    )

    /**
     * SysExtrasItem takes the time zone first and the tenant id last.
     */
    fun toSysExtrasItem() = SysExtrasItem(
        timeZone,
        layerStopTime,
        tenantId
    )
}
