/*
 * Serves modifier links at /v1/nomenclature/modifierLinks by calling the modifier links controller
 * from ServiceLocator and blocking for the result. The delegate gets a ServerHttpRequest built
 * from the route's own path string, so nothing from the incoming request reaches it.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.ModifierLinksResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/nomenclature/modifierLinks")
class ModifierLinksControllerImpl {
    var controller = ServiceLocator.modifierLinksController()

    @Produces("application/json")
    @GET
    fun modifierLinks(): ModifierLinksResponse? = controller.modifierLinks(ServerHttpRequest("/v1/nomenclature/modifierLinks")).block()
}
