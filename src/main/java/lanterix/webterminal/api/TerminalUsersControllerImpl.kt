/*
 * Serves GET /v1/terminalUsers by delegating to the TerminalUsersController from ServiceLocator
 * and blocking for its response.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.terminalUsers.TerminalUsersController
import ru.lanterix.terminal.common.TerminalUsersResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/terminalUsers")
class TerminalUsersControllerImpl {
    var controller: TerminalUsersController = ServiceLocator.terminalUsersController()

    /**
     * The controller receives a request built from the fixed route path, so the incoming call's
     * details do not reach it; an empty result returns null.
     */
    @GET
    @Produces(value = ["application/json"])
    fun terminalUsers(
    ): TerminalUsersResponse? = controller.terminalUsers(ServerHttpRequest("/v1/terminalUsers")).block()

}
