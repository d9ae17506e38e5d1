/*
 * Serves modifiers at /v1/nomenclature/modifiers. The handler takes no input, passes the modifiers
 * controller from ServiceLocator a ServerHttpRequest made from the route's fixed path, and blocks
 * until the nullable client response is available.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemsClientResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/nomenclature/modifiers")
class ModifiersControllerImpl {
    var controller = ServiceLocator.modifiersController()

    @Produces("application/json")
    @GET
    fun modifiers(): NomenclatureItemsClientResponse? = controller.modifiers(ServerHttpRequest("/v1/nomenclature/modifiers")).block()
}
