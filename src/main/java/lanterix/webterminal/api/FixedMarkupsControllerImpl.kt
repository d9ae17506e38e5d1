/*
 * Serves GET /v1/fixedMarkups the same way: FixedMarkupsController receives a ServerHttpRequest
 * built from the constant path /v1/fixedMarkups, and block() waits for the result, so markups come
 * back in the DiscountsResponse type.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.markups.FixedMarkupsController
import ru.lanterix.terminal.common.DiscountsResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/fixedMarkups")
class FixedMarkupsControllerImpl {

    var controller: FixedMarkupsController = ServiceLocator.fixedMarkupsController()

    @GET
    @Produces("application/json")
    fun fixedMarkups(): DiscountsResponse {
        return controller.fixedMarkups(ServerHttpRequest("/v1/fixedMarkups")).block()
    }
}
