/*
 * Mutable data class describing one device record, with its type, status, address, print settings,
 * a nested shift state and an optional unresolved task. Only the nullable fields and printSetting,
 * which is NOT_USE unless given, have defaults.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.PrinterSettings

/**
 * Every property is a var, so equals and hashCode change after any mutation; id, type, deviceId,
 * identifier, model, manufacturer, enabled and shift must be supplied.
 */
data class RealPosDevice(
    var id: String,
    var type: RealPosDeviceType,
    var deviceId: String,
    var identifier: String,
    var name: String? = null,
    var status: DeviceStatus? = null,
    var model: String,
    var manufacturer: String,
    var deviceAddress: DeviceAddress? = null,
    var enabled: Boolean,
    var organizationId: Int? = null,
    var printSetting: PrinterSettings = PrinterSettings.NOT_USE,
    var printerDeviceId: String? = null,
    var shift: RealPosDeviceShift,
    var unresolvedTask: RealPosDeviceUnresolvedTask? = null
)
