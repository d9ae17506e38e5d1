/*
 * Three stages of a network scan: not started, started and finished.
 */
package ru.lanterix.terminal.client.scanner

enum class NetworkScannerState {
	NOT_STARTED,
	STARTED,
	FINISHED
}
