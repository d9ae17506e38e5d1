/*
 * Exposes connect and disconnect calls for the support service as GET routes, forwarding both to
 * the SupportController from ServiceLocator.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.support.SupportController
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/support-service")
class SupportServiceControllerImpl {
    val controller: SupportController = ServiceLocator.supportServiceController()

    /**
     * Blocks until connect completes; an empty completion yields null.
     */
    @GET("/connect")
    @Produces(value = ["application/json"])
    fun connect(
    ): Unit? = controller.connect().block()

    @GET("/disconnect")
    @Produces(value = ["application/json"])
    fun disconnect(
    ) {
        // Unlike connect, the result of disconnect is not blocked on and the handler returns
        // nothing.
        controller.disconnect()
    }

}
