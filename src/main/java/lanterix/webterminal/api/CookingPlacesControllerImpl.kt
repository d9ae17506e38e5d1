/*
 * Serves cooking places under /v1/cookingPlaces. GET lists them and POST to /{id} updates one,
 * both by blocking on the CookingPlacesController from ServiceLocator and casting the result.
 * exceptionHandler maps an UnknownCookingPlaceException to NOT_FOUND.
 */
package lanterix.webterminal.api

import java.lang.reflect.InvocationTargetException

import org.springframework.http.server.reactive.ServerHttpRequest

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.cookingPlaces.CookingPlacesController
import ru.lanterix.terminal.client.api.cookingPlaces.UnknownCookingPlaceException
import ru.lanterix.terminal.common.CookingPlaceItem
import ru.lanterix.terminal.common.CookingPlaceItemResponse
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo

@RestController("/v1/cookingPlaces")
class CookingPlacesControllerImpl {

    var controller: CookingPlacesController = ServiceLocator.cookingPlacesController()

    @GET
    @Produces("application/json")
    fun cookingPlaces(): CookingPlaceItemResponse = controller.cookingPlaces(ServerHttpRequest("/v1/cookingPlaces")).block() as CookingPlaceItemResponse

    @POST("/{id}")
    @Produces("application/json")
    fun updateCookingPlace(requestInfo: RequestInfo, cookingPlaceItem: CookingPlaceItem): CookingPlaceItem = controller.updateCookingPlace(requestInfo.parameters["param1"]!![0].toInt(), cookingPlaceItem).block() as CookingPlaceItem

    @ExceptionHandler
    @Produces("application/json")
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {

        if (e is InvocationTargetException) {
            // Classifies by the target's cause when it has one, otherwise by the target itself.
            val commonException = e.targetException.cause ?: e.targetException
            when (commonException) {
                is UnknownCookingPlaceException -> {
                    responseInfo.status = ResponseStatus.NOT_FOUND
                }
            }
        }
    }
}
