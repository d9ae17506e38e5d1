/*
 * Describes a terminal device: its model, serial number, firmware, clock time, owning
 * organization, status, optional address and Webkassa KZ data, and its current shift.
 */
package ru.lanterix.terminal.common

import java.time.OffsetDateTime
import ru.lanterix.terminal.common.device.WebkassaKZTerminalDevice

/**
 * Unless given, name copies model and a new device is INACTIVE and disabled; deviceId,
 * organizationId and shift can change later.
 */
data class TerminalDevice(
   val id: String? = null,
   val type: String,
   val model: String,
   val name: String = model,
   val serialNumber: String,
   val firmwareVersion: String,
   val dateTime: OffsetDateTime,
   var deviceId: String,
   var organizationId: Int? = null,
   val deviceAddress: DeviceAddress? = null,
   val webkassaKZ: WebkassaKZTerminalDevice? = null,
   val status: DeviceStatus = DeviceStatus.INACTIVE,
   val enabled: Boolean = false,
   var shift: TerminalDeviceShift? = null,
   val receiptLineLength: Int? = null,
   val mac: String? = null,
)
