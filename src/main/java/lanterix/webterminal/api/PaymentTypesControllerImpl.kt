/*
 * Serves payment types at /v1/paymentTypes. The handler builds a ServerHttpRequest from that fixed
 * path instead of using the incoming request, calls the payment types controller from
 * ServiceLocator and blocks for the nullable result.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.paymentTypes.models.PaymentTypesClientResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/paymentTypes")
class PaymentTypesControllerImpl {
    var controller = ServiceLocator.paymentTypesController()

    @Produces("application/json")
    @GET
    fun paymentTypes() : PaymentTypesClientResponse? = controller.paymentTypes(ServerHttpRequest("/v1/paymentTypes")).block()
}
