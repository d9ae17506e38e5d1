/*
 * Logs at error level how many elements the list holds, not the sum of its values.
 */
package ru.lanterix.terminal.client

internal class LogSetOriginalTableIdCount(private val appState: ApplicationState) : (List<Long>) -> Unit {
    override fun invoke(list: List<Long>) {
        appState.logger.error("setOriginalTableId count: ${list.size}")
    }
}
