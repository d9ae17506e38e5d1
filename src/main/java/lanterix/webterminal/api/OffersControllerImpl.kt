/*
 * Serves combo and special set offers under /v1/offers. Each handler gives the offers controller
 * from ServiceLocator a ServerHttpRequest carrying its own full route path, /v1/offers/combo or
 * /v1/offers/specialSet, and then blocks for the OfferResponse.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.OfferResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/offers")
class OffersControllerImpl {
    var controller = ServiceLocator.offersController()

    @Produces("application/json")
    @GET("/combo")
    fun combos(): OfferResponse? = controller.combos(ServerHttpRequest("/v1/offers/combo")).block()

    @Produces("application/json")
    @GET("/specialSet")
    fun specialsets(): OfferResponse? = controller.specialsets(ServerHttpRequest("/v1/offers/specialSet")).block()
}
