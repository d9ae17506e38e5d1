/*
 * Periodically pushes the terminal's hardware information to the back office from a coroutine,
 * blocking on the IO dispatcher and logging failures so the loop continues.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HardwareInformationSyncLoop(
    private val service: ReplicationService
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One fixed six-second wait before the first push; later pushes are spaced by the service
        // delay.
        delay(6000)
        while (true) {
            withContext(Dispatchers.IO) {
                try {
                    service.terminalHardwareInformationToBackoffice().block()
                } catch (exc: Exception) {
                    service.jobExceptionLogger(exc, "syncTerminalHardwareInformationToBackoffice")
                }
            }
            delay(service.SYNC_TERMINAL_HARDWARE_INFORMATION_TO_BACKOFFICE_DELAY_MS)
        }
    }
}
