/*
 * Serves the menu list at /v1/menus by forwarding to the menu controller from ServiceLocator and
 * blocking until its nullable response is ready.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.MenusResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/menus")
class MenuControllerImpl {
    var controller = ServiceLocator.menuController()

    @Produces("application/json")
    @GET
    fun menus(): MenusResponse? = controller.menus().block()
}
