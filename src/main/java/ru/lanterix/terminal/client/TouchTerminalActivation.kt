/*
 * Runs a remote command attached to a touch-terminal item. It acts only when the item is present
 * and its guid differs from the last processed guid in the settings document. The new guid is
 * saved first, and the command then runs in a detached background coroutine, so the reactive chain
 * does not wait for it. In every other case the document is returned unchanged.
 */
package ru.lanterix.terminal.client

import io.ktor.http.Url
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import reactor.core.publisher.Mono
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.common.server.TouchTerminalItem

internal class TouchTerminalActivation(
    private val touchTerminal: TouchTerminalItem?,
    private val service: ReplicationService
): (ApplicationSettingsDocument) -> Mono<out ApplicationSettingsDocument> {
    override fun invoke(appSettingsDocument: ApplicationSettingsDocument): Mono<out ApplicationSettingsDocument> {
        return Mono.justOrEmpty<TouchTerminalItem>(touchTerminal).filter { it.guid != appSettingsDocument.processedTouchTerminalGuid }.flatMap { touchTerminal ->

            appSettingsDocument.processedTouchTerminalGuid = touchTerminal.guid
            service.applicationSettingsDocumentRepository.save(appSettingsDocument).map {

                // Each command gets its own scope with a supervisor job on the IO dispatcher, and
                // failures are only logged as warnings, so they never reach the returned Mono.
                CoroutineScope(CoroutineName("touchTerminal")).launch(SupervisorJob() + Dispatchers.IO + object: AbstractCoroutineContextElement(
                    CoroutineExceptionHandler
                ), CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        service.log.warn(exception)
                    }
                }) {
                    // A command that matches none of these branches does nothing.
                    when (touchTerminal.command) {
                        "upload_databases" -> service.supportService.sendContainer()
                        "upload_terminal_logs", "upload_all_logs" -> service.supportService.sendLog()
                        "connect" -> {
                            // The connect command needs a server URL, and only its host and port
                            // are passed on.
                            val url = Url(touchTerminal.serverUrl!!)
                            service.supportService.connect(url.host, url.port)
                        }
                    }
                }

                it
            }
        }.switchIfEmpty(Mono.just(appSettingsDocument))
    }
}
