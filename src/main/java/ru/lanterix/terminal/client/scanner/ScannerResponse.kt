/*
 * Wraps a found device of any type with its FindDeviceType and an exists flag that defaults to
 * false.
 */
package ru.lanterix.terminal.client.scanner

import ru.lanterix.terminal.client.api.FindDeviceType

data class ScannerResponse(
	val type: FindDeviceType,
	val device: Any,
	val exists: Boolean = false
)
