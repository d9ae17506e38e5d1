/*
 * Stores one virtual device record and converts it to and from VirtualDeviceItem. The secondary
 * constructor builds a new document from an item. fromVirtualDeviceItem overwrites a subset of
 * fields on an existing document. toVirtualDeviceItem builds an item for callers. The id is read
 * from the inherited base class and is never taken from the item. Unlike the Pos variant, this
 * document also carries automaticEncashment and copies the shift on export.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.TerminalDeviceShift
import ru.lanterix.terminal.common.VirtualDeviceItem

class VirtualKkmDeviceDocument(

    val backofficeId: Int,
    override var shift: TerminalDeviceShift? = null,
    override val deviceId: String = "",
    override var deleted: Boolean = false,
    override var name: String? = null,
    override var enabled: Boolean = false,
    override var state: DeviceStatus = DeviceStatus.NEW,

    override var terminalId: String? = null,
    override var printSetting: PrinterSettings = PrinterSettings.NOT_USE,
    override var kdsId: String? = null,
    override var organizationId: Int? = null,

    // Опциональная настройка автоматического изъятия наличных средств
    var automaticEncashment : Boolean = false,
) : VirtualDeviceDocument() {

    /**
     * Arguments are passed by position, so their order must match the primary constructor. The
     * item's printerDeviceId lands in kdsId.
     */
    constructor(virtualDeviceItem: VirtualDeviceItem) : this(
        virtualDeviceItem.backofficeId,
        virtualDeviceItem.shift,
        virtualDeviceItem.deviceId,
        virtualDeviceItem.deleted,
        virtualDeviceItem.name,
        virtualDeviceItem.enabled,
        virtualDeviceItem.status,
        virtualDeviceItem.terminalId,
        virtualDeviceItem.printSetting,
        virtualDeviceItem.printerDeviceId,
        virtualDeviceItem.organizationId,
        virtualDeviceItem.automaticEncashment
    )

    /**
     * Mutates and returns this same instance. Only deleted, name, state, terminalId,
     * organizationId and automaticEncashment are updated. shift, enabled, printSetting and kdsId
     * keep their stored values, as do the vals deviceId and backofficeId.
     */
    override fun fromVirtualDeviceItem(virtualDeviceItem: VirtualDeviceItem): VirtualKkmDeviceDocument = this.apply {
        deleted = virtualDeviceItem.deleted
        name = virtualDeviceItem.name
        state = virtualDeviceItem.status
        terminalId = virtualDeviceItem.terminalId
        organizationId = virtualDeviceItem.organizationId
        automaticEncashment = virtualDeviceItem.automaticEncashment
    }

    /**
     * A stored NEW state is exported as INACTIVE, and every other state passes through unchanged.
     * The shift is rebuilt as a new TerminalDeviceShift, and a null shiftId becomes an empty
     * string.
     */
    override fun toVirtualDeviceItem(): VirtualDeviceItem =
        VirtualDeviceItem(
            id = this.id,
            name = name,
            status = if (state == DeviceStatus.NEW) DeviceStatus.INACTIVE else state,
            deviceId = deviceId,
            backofficeId = backofficeId,
            organizationId = organizationId,
            deleted = deleted,
            enabled = enabled,
            shift =  shift?.let { TerminalDeviceShift(shiftId = it.shiftId ?: "", shiftNumber = it.shiftNumber, openTime = it.openTime, expirationTime = it.expirationTime) },
            terminalId = terminalId,
            printSetting = printSetting,
            printerDeviceId = kdsId,
            automaticEncashment = automaticEncashment
        )
}
