/*
 * Serves GET /v1/salePlaces by asking the SalePlacesController from ServiceLocator for sale places
 * and blocking until the result arrives.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.salePlaces.SalePlacesController
import ru.lanterix.terminal.common.SalePlacesResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/salePlaces")
class SalePlacesControllerImpl {
    var controller: SalePlacesController = ServiceLocator.salePlacesController()

    /**
     * The controller receives a request built from the fixed route path, not from the incoming
     * call; an empty result returns null.
     */
    @GET
    @Produces(value = ["application/json"])
    fun salePlaces(
    ): SalePlacesResponse? = controller.salePlaces(ServerHttpRequest("/v1/salePlaces")).block()

}
