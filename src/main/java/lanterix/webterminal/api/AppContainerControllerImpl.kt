/*
 * Exposes GET /container/send, which asks the app container controller to send the container and
 * waits for that to finish.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.container.AppContainerController
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/container")
class AppContainerControllerImpl {

    private val controller: AppContainerController = ServiceLocator.appContainerController()

    @GET("/send")
    @Produces("application/json")
    fun sendController() {
        // Blocks until the send completes, and its result is discarded.
        controller.sendContainer().block()
    }
}
