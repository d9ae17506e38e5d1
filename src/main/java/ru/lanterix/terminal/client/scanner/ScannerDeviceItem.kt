/*
 * Describes one found device. Name, model, MAC, scanner type and address are required, as is
 * deviceDescription, the only property that can be reassigned. Kitchen device type, serial number,
 * firmware version, timestamp and id default to null.
 */
package ru.lanterix.terminal.client.scanner

import java.time.OffsetDateTime

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.TicketDeviceDescription

data class ScannerDeviceItem(
    val name: String,
    val model: String,
    val mac: String,
    val scannerDeviceType: ScannerDeviceType,
    val deviceAddress: DeviceAddress,
    val deviceType: KitchenDeviceType? = null,
	var deviceDescription: TicketDeviceDescription,
    val serialNumber: String? = null,
    val firmwareVersion: String? = null,
    val dateTime: OffsetDateTime? = null,
    val deviceId: String? = null,
)
