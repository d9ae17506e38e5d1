package ru.lanterix.terminal.client.api.realKkm.atol

import java.time.OffsetDateTime

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceShift

data class AtolDevice(
    val serialNumber: String,
    val model: String,
    val dateTime: OffsetDateTime,
    val firmwareVersion: String,
    val deviceAddress: DeviceAddress? = null,
    var shift: AtolDeviceShift? = null,
    val receiptLineLength: Int? = null,
    var mac: String? = null,
) {

    /**
     * The deviceId comes only from the serial number, so serial 00106 always gives "atol-00106". Shift
     * and mac are mutable, so their values at call time are what get copied.
     */
    fun toTerminalDevice(): TerminalDevice {
        return TerminalDevice(
            type = "ATOL",
            model = model,
            serialNumber = serialNumber,
            firmwareVersion = firmwareVersion,
            dateTime = dateTime,
            shift = shift?.toTerminalDeviceShift(),
            deviceId = "atol-" + this.serialNumber,
            deviceAddress = deviceAddress,
            receiptLineLength = receiptLineLength,
            mac = mac,
        )
    }
}
