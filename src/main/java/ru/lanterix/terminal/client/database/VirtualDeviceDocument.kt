/*
 * Base for virtual device documents. Subclasses supply the device fields and the two-way mapping
 * to VirtualDeviceItem, while id stays unset until something assigns it.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.VirtualDeviceItem

abstract class VirtualDeviceDocument : DeviceDocument() {
    override lateinit var id: String

    @JsonIgnore
    fun isNew() = !this::id.isInitialized

    abstract var enabled: Boolean
    abstract var kdsId: String?
    abstract var name: String?
    abstract val organizationId: Int?
    abstract var printSetting: PrinterSettings
    abstract var state: DeviceStatus
    abstract var terminalId: String?

    abstract fun fromVirtualDeviceItem(virtualDeviceItem: VirtualDeviceItem): VirtualDeviceDocument
    abstract fun toVirtualDeviceItem(): VirtualDeviceItem
}
