/*
 * Lets callers pass dotted IPv4 text to DevicesLookup.findDevices by turning both range ends into
 * integer arrays and forwarding all other arguments unchanged.
 */
package ru.lanterix.deviceslookup

import kotlinx.coroutines.flow.FlowCollector

suspend fun DevicesLookup.findDevices(
    from: String,
    to: String,
    ports: IntArray,
    timeout: Long = 30_000,
    progress: FlowCollector<Float> = FlowCollector { },
    devices: FlowCollector<Set<Device>>
) {
    findDevices(
        from = from.toIPv4Array(),
        to = to.toIPv4Array(),
        ports = ports,
        timeout = timeout,
        progress = progress,
        devices = devices
    )
}

private fun String.toIPv4Array(): IntArray {
    // A non-numeric piece throws NumberFormatException, and neither the number of parts nor their
    // range is checked here.
    return split('.').map { it.toInt() }.toIntArray()
}
