/*
 * Stores one virtual device record and converts it to and from VirtualDeviceItem. It follows the
 * same three paths as the Kkm document: build from an item, partially update in place, and export.
 * It has no automaticEncashment field. On export, the shift object is passed through as is rather
 * than rebuilt.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.TerminalDeviceShift
import ru.lanterix.terminal.common.VirtualDeviceItem

class VirtualPosDeviceDocument(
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

) : VirtualDeviceDocument() {

    /**
     * Arguments are positional and must follow the primary constructor's order. The item's
     * printerDeviceId fills kdsId, and the id is not taken from the item.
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
        virtualDeviceItem.organizationId
    )

    /**
     * Updates this instance in place and returns it. Only deleted, name, state, terminalId and
     * organizationId change. shift, enabled, printSetting and kdsId keep their stored values, as
     * do the vals deviceId and backofficeId.
     */
    override fun fromVirtualDeviceItem(virtualDeviceItem: VirtualDeviceItem): VirtualPosDeviceDocument = this.apply {
        deleted = virtualDeviceItem.deleted
        name = virtualDeviceItem.name
        state = virtualDeviceItem.status
        terminalId = virtualDeviceItem.terminalId
        organizationId = virtualDeviceItem.organizationId
    }

    /**
     * A NEW state is reported as INACTIVE, and other states are kept. The stored shift reference
     * is handed over directly, so its shiftId is not defaulted the way the Kkm export defaults it.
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
            shift =  shift,
            terminalId = terminalId,
            printSetting = printSetting,
            printerDeviceId = kdsId,
        )

}
