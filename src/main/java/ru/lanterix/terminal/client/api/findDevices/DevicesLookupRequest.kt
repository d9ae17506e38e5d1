/*
 * Body of a device search request: range bounds, ports to try and a timeout.
 */
package ru.lanterix.terminal.client.api.findDevices

class DevicesLookupRequest(
    val from: String,
    val to: String,
    val ports: IntArray,
    val timeout: Long
)
