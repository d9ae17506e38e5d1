/*
 * Serves nomenclature items at /v1/nomenclature/items. The handler builds a ServerHttpRequest from
 * that fixed path rather than the incoming request, hands it to the items controller from
 * ServiceLocator and blocks for the nullable result.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemsClientResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/nomenclature/items")
class NomenclatureItemsControllerImpl {
    var controller = ServiceLocator.nomenclatureItemsController()

    @Produces("application/json")
    @GET
    fun items(): NomenclatureItemsClientResponse? = controller.items(ServerHttpRequest("/v1/nomenclature/items")).block()
}
