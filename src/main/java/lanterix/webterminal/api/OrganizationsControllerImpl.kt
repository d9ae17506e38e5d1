/*
 * Serves organizations at /v1/organizations by passing the organizations controller from
 * ServiceLocator a ServerHttpRequest built from the route's fixed path and then blocking for the
 * nullable response.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.OrganizationsResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/organizations")
class OrganizationsControllerImpl {
    var controller = ServiceLocator.organizationsController()

    @Produces("application/json")
    @GET
    fun organizations() : OrganizationsResponse? = controller.organizations(ServerHttpRequest("/v1/organizations")).block()
}
