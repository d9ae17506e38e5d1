/*
 * Pairs a list of ScannerResponse entries with a NetworkScannerState; both fields can be
 * reassigned.
 */
package ru.lanterix.terminal.client.scanner

data class NetworkScannerResponse(
	var devices: List<ScannerResponse>,
	var state: NetworkScannerState
)
