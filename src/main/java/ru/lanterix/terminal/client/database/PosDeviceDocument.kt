/*
 * Stored record of a POS device that maps to and from the API model RealPosDevice and builds the
 * request PosDeviceServerRequest. The device-type enums are translated one-to-one in both
 * directions by exhaustive when expressions, so a new constant in either enum needs a branch in
 * both mappings. toRealPosDevice merges the stored device with a shift document and an unresolved
 * task supplied by the caller. The outgoing views hide internal details: the status NEW and a
 * missing name are replaced before they leave this class.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.realPos.RealPosDevice
import ru.lanterix.terminal.client.api.realPos.RealPosDeviceShift
import ru.lanterix.terminal.client.api.realPos.RealPosDeviceShiftSellCounters
import ru.lanterix.terminal.client.api.realPos.RealPosDeviceType
import ru.lanterix.terminal.client.api.realPos.RealPosDeviceUnresolvedTask
import ru.lanterix.terminal.client.database.enums.PosDeviceType
import ru.lanterix.terminal.client.database.enums.ShiftStatusType
import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.server.PosDeviceServerRequest

class PosDeviceDocument(
    deviceId: String,
    val type: PosDeviceType,
    var deviceAddress: DeviceAddress,
    var identifier: String,
    var model: String,
    var manufacturer: String,
    var name: String? = null,
    var enabled: Boolean = false,
    var deleted: Boolean = false,
    var state: DeviceStatus = DeviceStatus.NEW,
    var organizationId: Int? = null,
    var printSetting: PrinterSettings = PrinterSettings.NOT_USE,
    var printerDeviceId: String? = null
) {
    // id в mongo изначально совпадает с deviceId устройства
    var id: String = deviceId
    /**
     * deviceId is read-only, while id is a var and can later be reassigned. Lookups by deviceId
     * therefore cannot assume that it still equals id.
     */
    val deviceId: String = deviceId

    /**
     * deviceAddress must be non-null, or the !! throws a NullPointerException. state is forced to
     * INACTIVE instead of the default NEW, and deleted stays false.
     */
    constructor(deviceItem: RealPosDevice) : this(
        deviceItem.deviceId,
        when (deviceItem.type) {
            // The when has no else branch, so every RealPosDeviceType constant needs its own
            // branch or the code does not compile.
            RealPosDeviceType.TTK -> PosDeviceType.TTK
            RealPosDeviceType.INPAS -> PosDeviceType.INPAS
            RealPosDeviceType.EFTPOS -> PosDeviceType.EFTPOS
        },
        deviceItem.deviceAddress!!,
        deviceItem.identifier,
        deviceItem.model,
        deviceItem.manufacturer,
        deviceItem.name,
    ) {
        this.organizationId = deviceItem.organizationId
        this.enabled = deviceItem.enabled
        this.state = DeviceStatus.INACTIVE
        this.printSetting = deviceItem.printSetting
        this.printerDeviceId = deviceItem.printerDeviceId
    }

    /**
     * The API status never shows NEW, which is reported as INACTIVE. A null name becomes
     * manufacturer and model joined by a space: manufacturer "M" and model "A1" give "M A1".
     */
    fun toRealPosDevice(
        posShiftDocument: PosShiftDocument? = null,
        unresolvedTask: RealPosDeviceUnresolvedTask?
    ): RealPosDevice {
        return RealPosDevice(
            id = this.id,
            type = when (this.type) {
                PosDeviceType.TTK -> RealPosDeviceType.TTK
                PosDeviceType.INPAS -> RealPosDeviceType.INPAS
                PosDeviceType.EFTPOS -> RealPosDeviceType.EFTPOS
            },
            deviceId = this.deviceId,
            identifier = this.identifier,
            status = if (state == DeviceStatus.NEW) DeviceStatus.INACTIVE else this.state,
            organizationId = this.organizationId,
            deviceAddress = this.deviceAddress,
            name = this.name ?: "${this.manufacturer} ${this.model}",
            enabled = this.enabled,
            model = this.model,
            manufacturer = this.manufacturer,
            printSetting = this.printSetting,
            printerDeviceId = this.printerDeviceId,
            unresolvedTask = unresolvedTask,
            shift = if (posShiftDocument != null) {
                // For an opened shift, the last close time and the payment, cancel and refund
                // counters come from the shift document.
                if (posShiftDocument.status == ShiftStatusType.OPENED) {
                    RealPosDeviceShift(
                        lastCloseShiftTime = posShiftDocument.lastCloseShiftTime.toUTC(),
                        sellCounters = RealPosDeviceShiftSellCounters(
                            payment = posShiftDocument.sellCounters.payment,
                            cancel = posShiftDocument.sellCounters.cancel,
                            refund = posShiftDocument.sellCounters.refund,
                        )
                    )
                } else {
                    // A shift that is not opened reports its closedTime as the last close time, or
                    // null when none is set, with default counters.
                    RealPosDeviceShift(
                        lastCloseShiftTime = posShiftDocument.closedTime?.toUTC(),
                        sellCounters = RealPosDeviceShiftSellCounters(),
                    )
                }
            } else {
                // With no shift document, there is no last close time and the counters take their
                // default values.
                RealPosDeviceShift(
                    lastCloseShiftTime = null,
                    sellCounters = RealPosDeviceShiftSellCounters(),
                )
            }
        )
    }

    /**
     * organizationId!! throws a NullPointerException when no organization is assigned, so this
     * must only be called after one is set. Here a null name falls back to deviceId, unlike in
     * toRealPosDevice.
     */
    fun toPosDeviceServerRequest(): PosDeviceServerRequest {
        return PosDeviceServerRequest(
            this.deviceId, this.organizationId!!, this.manufacturer, this.model,
            this.name ?: this.deviceId, this.deviceAddress
        )
    }

}
