/*
 * Holds an ATOL shift number with its open and expiration times, and maps them onto the common
 * TerminalDeviceShift.
 */
package ru.lanterix.terminal.client.api.realKkm.atol

import java.time.LocalDateTime

import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.common.TerminalDeviceShift

data class AtolDeviceShift(
    val shiftNumber: Int,
    val time: LocalDateTime,
    val expirationTime: LocalDateTime,
) {

    /**
     * Both times go through toUTC, and shiftNumber passes through unchanged.
     */
    fun toTerminalDeviceShift(): TerminalDeviceShift {
        // The field named time becomes openTime in the common shift type.
        return TerminalDeviceShift(
            shiftNumber = shiftNumber,
            openTime = time.toUTC(),
            expirationTime = expirationTime.toUTC(),
        )
    }
}
