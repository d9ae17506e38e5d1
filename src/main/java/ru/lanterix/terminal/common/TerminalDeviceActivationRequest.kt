/*
 * Carries the organization id for a terminal device activation.
 */
package ru.lanterix.terminal.common

data class TerminalDeviceActivationRequest(
    val organizationId: Int
)
