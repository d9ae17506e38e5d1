/*
 * Holds one kitchen or ticket device as stored through KitchenDisplayDocumentRepository, built
 * from a KitchenDisplayDeviceItem and turned back into one by toKitchenDisplayDevice. The device
 * id sits in nullableDeviceId, named deviceId in JSON, and getDeviceId returns it non-null or
 * throws.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.TicketDeviceDescription

class KitchenDisplayDocument(
        var name: String?,
        var model: String,
        var deviceAddress: DeviceAddress?,
        val deviceType: KitchenDeviceType = KitchenDeviceType.IOS_APP,
        val mac: String? = null,
        @JsonProperty("deviceId")
        var nullableDeviceId: String?,
        var deviceDescription: TicketDeviceDescription? = null
) {

        @JsonIgnore
        fun isNew() = !this::id.isInitialized

        @JsonIgnore
        fun getDeviceId() = nullableDeviceId!!

        lateinit var id: String

        companion object {
                /**
                 * Derives a device id from type and mac: IOS_APP keeps the mac as is, while mac AB
                 * gives escpos-AB for PRINTER and atol-AB for ATOL.
                 */
                fun getDeviceId(deviceType: KitchenDeviceType, mac: String) = when (deviceType) {
                        KitchenDeviceType.IOS_APP -> mac
                        KitchenDeviceType.PRINTER -> "escpos-$mac"
                        KitchenDeviceType.ATOL -> "atol-$mac"
                }
        }

        /**
         * Throws if the item has no deviceAddress; its deviceId is copied, not derived.
         */
        constructor(kitchenDisplayDeviceItem: KitchenDisplayDeviceItem) : this(
                kitchenDisplayDeviceItem.name, kitchenDisplayDeviceItem.model, kitchenDisplayDeviceItem.deviceAddress!!,
                kitchenDisplayDeviceItem.deviceType, kitchenDisplayDeviceItem.mac, kitchenDisplayDeviceItem.deviceId, kitchenDisplayDeviceItem.deviceDescription
        )

        /**
         * Needs both device id and mac set, else throws; the same id fills two argument slots.
         */
        fun toKitchenDisplayDevice() = KitchenDisplayDeviceItem(
                getDeviceId(), name, model, deviceAddress, deviceType, deviceDescription,
                getDeviceId(), mac!!
        )
}
