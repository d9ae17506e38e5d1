/*
 * Internal immutable holder of code strings plus an optional fiscal drive number.
 */
package ru.lanterix.terminal.client.marking

internal data class MarkingCodeRequest(val codes: List<String>, val fiscalDriveNumber: String?)
