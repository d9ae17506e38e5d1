/*
 * Serves the sold-out list under /v1/soldout through the SoldoutListController from
 * ServiceLocator: a blocking GET for the full list and a POST that updates items for one table
 * scheme.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.soldout.SoldoutListController
import ru.lanterix.terminal.common.SoldoutListTerminal
import ru.lanterix.terminal.common.SoldoutListTerminalResponse
import ru.lanterix.terminal.common.SoldoutListUpdateItemsRequest
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.server.protocol.RequestInfo

@RestController("/v1/soldout")
class SoldoutListControllerImpl {
    var controller: SoldoutListController = ServiceLocator.soldoutListController()

    @GET
    @Produces(value = ["application/json"])
    fun soldoutList(
    ): SoldoutListTerminalResponse? = controller.soldoutList(ServerHttpRequest("/v1/soldout")).block()

    /**
     * The table scheme id is the first param1 value parsed with toInt, so a missing key throws
     * NullPointerException and non-numeric text NumberFormatException. The Mono is returned
     * without block, unlike soldoutList.
     */
    @POST("/{tableSchemeId}")
    @Produces(value = ["application/json"])
    fun updateItems(
            requestInfo: RequestInfo,
            request: SoldoutListUpdateItemsRequest
    ): Mono<SoldoutListTerminal> = controller.updateItems(requestInfo.parameters["param1"]!![0].toInt(), request)

}
