/*
 * Logs the Long it receives at error level as the guest-count reset count.
 */
package ru.lanterix.terminal.client

internal class LogGuestCountNullCount(private val appState: ApplicationState) : (Long) -> Unit {
    override fun invoke(l: Long) {
        appState.logger.error("setGuestCountNullForTableOrders count: $l")
    }

}
