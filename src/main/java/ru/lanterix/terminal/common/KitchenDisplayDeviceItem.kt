/*
 * Holds one kitchen display device record; model, deviceId, mac and the nullable deviceDescription
 * have no defaults, and deviceType defaults to IOS_APP.
 */
package ru.lanterix.terminal.common

data class KitchenDisplayDeviceItem(
    val id: String? = null,
    var name: String? = null,
    var model: String,
    var deviceAddress: DeviceAddress? = null,
    val deviceType: KitchenDeviceType = KitchenDeviceType.IOS_APP,
    var deviceDescription: TicketDeviceDescription?,
    var deviceId: String,
    var mac: String

)
