/*
 * Exposes GET endpoints at /support-service/connect and /support-service/disconnect, both declared
 * as producing JSON. Only disconnect reaches the injected SupportService; connect calls nothing on
 * it.
 */
package ru.lanterix.terminal.client.api.support

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import org.springframework.http.MediaType
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping(SupportController.CONTROLLER_PATH)
class SupportController(
    private val supportService: SupportService,
) {

    // Completes immediately without doing any work
    @GetMapping(value = [SupportController.CONNECT_PATH], produces = [SupportController.CONTENT_TYPE])
    fun connect() = mono(Dispatchers.IO) {

    }

    /**
     * Calls supportService.disconnect() directly in the handler call rather than inside a mono,
     * and the handler returns Unit.
     */
    @GetMapping(value = [SupportController.DISCONNECT_PATH], produces = [SupportController.CONTENT_TYPE])
    fun disconnect() {
        supportService.disconnect()
    }

    companion object {
        const val CONTENT_TYPE = MediaType.APPLICATION_JSON_VALUE
        const val CONTROLLER_PATH = "/support-service"
        const val CONNECT_PATH = "/connect"
        const val DISCONNECT_PATH = "/disconnect"
    }
}
