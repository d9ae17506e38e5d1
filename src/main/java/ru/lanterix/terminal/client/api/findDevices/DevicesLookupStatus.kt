/*
 * Snapshot of a device search: progress and the set of devices found.
 */
package ru.lanterix.terminal.client.api.findDevices

import ru.lanterix.deviceslookup.Device

data class DevicesLookupStatus(
    val progress: Float,
    val devices: Set<Device>
)
