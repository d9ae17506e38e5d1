/*
 * Runs endlessly as a coroutine body: it polls the terminal activation status on the IO
 * dispatcher, logs any failure through the service, then waits the service's configured delay.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ActivationStatusSyncLoop(
    private val service: ReplicationService
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withContext(Dispatchers.IO) {
                try {
                    service.terminalActivationStatus().block()
                } catch (exc: Exception) {
                    service.jobExceptionLogger(exc, "syncTerminalActivationStatus")
                }
            }
            // Failed polls also reach this delay, so errors never stop or speed up the loop.
            delay(service.SYNC_TERMINAL_ACTIVATION_STATUS_DELAY_MS)
        }
    }
}
