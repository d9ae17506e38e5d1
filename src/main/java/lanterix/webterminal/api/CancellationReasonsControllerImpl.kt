/*
 * Serves the cancellation reasons list at GET /v1/cancellationReasons by delegating to a
 * CancellationReasonsController and blocking for its response.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.cancellationReasons.CancellationReasonsController
import ru.lanterix.terminal.common.CancellationReasonResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/cancellationReasons")
class CancellationReasonsControllerImpl {

    var controller: CancellationReasonsController = ServiceLocator.cancellationReasonsController()

    @GET
    @Produces("application/json")
    fun cancellationReasons(): CancellationReasonResponse =
            controller.cancellationReasons(ServerHttpRequest("/v1/cancellationReasons")).block() as CancellationReasonResponse
}
