/*
 * Activation request body holding only the sale place id to activate.
 */
package ru.lanterix.terminal.common

data class TerminalActivationFrontRequest(
        val salePlaceId: Int
)
