/*
 * Spring service that keeps found devices in a list held in memory, which can be searched by MAC
 * and appended to.
 */
package ru.lanterix.terminal.client.scanner

import org.springframework.stereotype.Service

@Service
class ScannerHolder {
	
	private val devices: MutableList<ScannerDeviceItem> = mutableListOf()
	
	/**
	 * MAC values must match as exact strings.
	 */
	fun checkViaMacAddress(mac: String): Boolean = devices
		.any { it.mac == mac }
	
	/**
	 * Returns the live list, so changes made by callers change the holder.
	 */
	fun getDevices(): MutableList<ScannerDeviceItem> = devices
	
	/**
	 * Does no duplicate check; checkViaMacAddress does that separately.
	 */
	fun add(device: ScannerDeviceItem) = devices.add(device)
}
