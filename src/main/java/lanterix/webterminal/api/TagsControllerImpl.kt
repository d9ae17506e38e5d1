/*
 * Serves GET /v1/tags by delegating to the TagsController from ServiceLocator and blocking until
 * it answers.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.tags.TagsController
import ru.lanterix.terminal.common.TagResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/tags")
class TagsControllerImpl {
    var controller: TagsController = ServiceLocator.tagsController()

    /**
     * Passes a request built from the fixed route path rather than the incoming call; an empty
     * result returns null.
     */
    @GET
    @Produces(value = ["application/json"])
    fun tag(
    ): TagResponse? = controller.tag(ServerHttpRequest("/v1/tags")).block()

}
