/*
 * Exposes preorder operations over REST by forwarding each request to a PreordersController taken
 * from ServiceLocator and blocking on its reactive result. Routes read the order or preorder id
 * from the first path parameter, and the PUT and POST routes also receive a deserialized request
 * body. Failures go to exceptionHandler. It unwraps the reflective wrapper and turns the two known
 * preorder errors into a 400 with a body the controller builds. Unwrapped failures get a 404 with
 * an empty JSON object.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

import java.lang.reflect.InvocationTargetException

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.preorders.PreorderAlreadyCreated
import ru.lanterix.terminal.client.api.preorders.PreordersController
import ru.lanterix.terminal.orders.PreorderCancelRequest
import ru.lanterix.terminal.orders.PreorderRequest
import ru.lanterix.terminal.orders.PreordersResponse
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo

@RestController("/v1/preorder")
class PreordersControllerImpl {

    /**
     * Resolved from ServiceLocator when the instance is constructed. Being a var, it can be
     * reassigned later, and every route and the handler use whatever is assigned at call time.
     */
    var controller: PreordersController = ServiceLocator.preordersController()
    val objectMapper: ObjectMapper = ServiceLocator.objectMapper()

    /**
     * block() waits for the controller's Mono and yields null when it completes empty, hence the
     * nullable return types. A missing "param1" fails at !!, and an empty value list fails at [0].
     */
    @GET("/{orderId}")
    @Produces("application/json")
    fun getOrderPreordersByCreatedStatus(requestInfo: RequestInfo): PreordersResponse? {
        // "param1" holds the first path parameter
        return controller
            .getOrderPreordersByCreatedStatus(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @GET("/getActualCreated")
    @Produces("application/json")
    fun preorders(): PreordersResponse? {
        return controller
            .preorders().block()
    }

    @PUT("/{orderId}")
    @Produces("application/json")
    fun newPreorder(requestInfo: RequestInfo, request: PreorderRequest): PreordersResponse? {
        return controller
            .newPreorder(requestInfo.parameters["param1"]!![0].toString(), request).block()
    }

    @POST("/cancel/{preorderId}")
    @Produces("application/json")
    fun cancelPreorder(requestInfo: RequestInfo, request: PreorderCancelRequest): PreordersResponse? {
        return controller
            .cancelPreorder(requestInfo.parameters["param1"]!![0].toString(), request).block()
    }

    @ExceptionHandler
    @Produces("application/json")
    @Throws(JsonProcessingException::class)
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        when (e) {
            is InvocationTargetException -> {
                // Unwrap the reflective wrapper, preferring the nested cause when present
                val cause = if (e.targetException.cause == null) e.targetException else e.targetException.cause
                // Example: a targetException whose cause is a PreorderAlreadyCreated becomes that
                // PreorderAlreadyCreated. A CommonException thrown with no cause is matched as it
                // is. A cause matching neither branch sets no status or body here.
                when (cause) {
                    is PreorderAlreadyCreated -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        responseInfo.body = objectMapper.writeValueAsBytes(
                                controller.handlePreorderAlreadyCreated(cause)
                        )
                    }
                    is CommonException -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        responseInfo.body = objectMapper.writeValueAsBytes(
                                controller.handleCommonException(cause)
                        )
                    }
                }
            }
            else -> {
                // Any exception that reaches the handler unwrapped gets 404 whatever its type,
                // with "{}" as a minimal JSON body.
                responseInfo.status = ResponseStatus.NOT_FOUND
                responseInfo.body = "{}".toByteArray()
            }
        }
    }
}
