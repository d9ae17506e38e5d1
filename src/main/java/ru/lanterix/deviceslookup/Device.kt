/*
 * Holds one found network endpoint as an address and port pair.
 */
package ru.lanterix.deviceslookup

data class Device(
    val address: String,
    val port: Int,
)
