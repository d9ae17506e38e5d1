/*
 * Logs the Long it receives at error level as the creator rename count.
 */
package ru.lanterix.terminal.client

internal class LogRenamedCreatorCount(private val appState: ApplicationState) : (Long) -> Unit {
    override fun invoke(l: Long) {
        appState.logger.error("renameCreatorUserToOpenedUser count: $l")
    }
}
