/*
 * Serves GET /v1/tableSchemas by delegating to the TableSchemasController from ServiceLocator and
 * blocking for its response.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.tableSchemas.TableSchemasController
import ru.lanterix.terminal.common.TableSchemeResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/tableSchemas")
class TableSchemasControllerImpl {
    var controller: TableSchemasController = ServiceLocator.tableSchemasController()

    /**
     * The controller receives a request built from the fixed route path, so nothing from the
     * incoming call reaches it; an empty result returns null.
     */
    @GET
    @Produces(value = ["application/json"])
    fun tableSchemas(
    ): TableSchemeResponse? = controller.tableSchemas(ServerHttpRequest("/v1/tableSchemas")).block()

}
