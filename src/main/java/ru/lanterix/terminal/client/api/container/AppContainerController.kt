/*
 * Exposes GET /container/send. It wraps the suspending container send in a Mono so that WebFlux
 * can subscribe and await its completion.
 */
package ru.lanterix.terminal.client.api.container

import kotlinx.coroutines.reactor.mono

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

@RestController
@RequestMapping(AppContainerController.CONTROLLER_PATH)
class AppContainerController(private val appContainerService: AppContainerService) {

    @GetMapping(SEND_PATH, produces = arrayOf(CONTENT_TYPE))
    fun sendContainer(): Mono<Unit> = mono {
        appContainerService.sendContainer()
    }

    companion object {
        const val CONTENT_TYPE = "application/json"
        const val CONTROLLER_PATH = "/container"
        const val SEND_PATH = "/send"
    }
}
