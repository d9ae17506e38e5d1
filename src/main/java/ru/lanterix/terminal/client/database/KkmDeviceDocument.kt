/*
 * Stores a KKM terminal device as a DeviceDocument, built from a TerminalDevice and turned back
 * into one by toTerminalDevice. The id stays unset until assigned, which isNew reports, and as a
 * body property it takes no part in the data class's equals, hashCode or copy.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore

import java.time.OffsetDateTime
import java.time.ZoneOffset

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceShift
import ru.lanterix.terminal.common.device.WebkassaKZTerminalDevice

data class KkmDeviceDocument(
        val type: String,
        var name: String,
        var status: DeviceStatus = DeviceStatus.INACTIVE,
        val serialNumber: String,
        val model: String,
        val firmwareVersion: String,
        val dateTime: OffsetDateTime,
        var deviceAddress: DeviceAddress?,
        var organizationId: Int? = null,
        var enabled: Boolean,
        override var deleted: Boolean = false,
        override val deviceId: String,
        override var shift: TerminalDeviceShift? = null,
        var mac: String? = null,
        var receiptLineLength: Int? = null,
        var webkassaKZ: WebkassaKZTerminalDevice? = null
) : DeviceDocument() {

        @JsonIgnore
        fun isNew() = !this::id.isInitialized

        override lateinit var id: String

        /**
         * Status, organizationId, shift and deleted are not copied, so a new document starts
         * INACTIVE, with no organization or shift, and not deleted.
         */
        constructor(terminalDevice: TerminalDevice) : this(
                type = terminalDevice.type, name = terminalDevice.name, serialNumber = terminalDevice.serialNumber, model = terminalDevice.model, firmwareVersion = terminalDevice.firmwareVersion, dateTime = terminalDevice.dateTime, deviceAddress = terminalDevice.deviceAddress,
                enabled = terminalDevice.enabled, deviceId = terminalDevice.deviceId, mac = terminalDevice.mac, receiptLineLength = terminalDevice.receiptLineLength,
                webkassaKZ = terminalDevice.webkassaKZ
        )

        /**
         * Throws if id is still unset. dateTime is moved to UTC at the same instant, so
         * 12:00+03:00 becomes 09:00Z; a shift with no shiftId gets an empty one, and a missing mac
         * becomes deviceId-model, e.g. D1-M.
         */
        fun toTerminalDevice(): TerminalDevice {
                return TerminalDevice(id, type, model, name, serialNumber, firmwareVersion, dateTime.atZoneSameInstant(ZoneOffset.UTC).toOffsetDateTime(), deviceId, organizationId, deviceAddress, status = status,
                        enabled = enabled,
                        shift = shift?.let { TerminalDeviceShift(shiftId = it.shiftId ?: "", shiftNumber = it.shiftNumber, openTime = it.openTime, expirationTime = it.expirationTime) },
                        receiptLineLength = receiptLineLength,
                        mac = mac ?: "$deviceId-$model")
        }
}
