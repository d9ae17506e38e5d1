/*
 * Exposes device operations of a RealKkmDevicesController from ServiceLocator over REST, one route
 * per controller call. Most routes read the device id from the first path parameter, and some also
 * take a deserialized body. The ping, beep, deviceInformation and testCheck routes take a
 * DeviceAddress body instead of an id. Every route except counters blocks until the controller's
 * Mono finishes and returns its value. exceptionHandler maps a CommonException, once unwrapped
 * from the reflective wrapper, to 400, and non-reflective failures to 404 with an empty JSON
 * object.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

import java.lang.reflect.InvocationTargetException

import lanterix.webterminal.ServiceLocator

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.realKkm.RealKkmDevicesController
import ru.lanterix.terminal.client.api.realKkm.atol.AtolDeviceShift
import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.common.CurrentEncashment
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DevicesResponse
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.DELETE
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo

@RestController("/v1/devices/realKkm")
class RealKkmDevicesControllerImpl {

    /**
     * Resolved once at construction. As a var it can be replaced, and every route and the handler
     * use the current value.
     */
    var controller: RealKkmDevicesController = ServiceLocator.realKkmDevicesController()
    private val objectMapper: ObjectMapper = ServiceLocator.objectMapper()

    @GET
    @Produces("application/json")
    fun realKkm(): DevicesResponse? {
        // block() waits with no timeout and returns null if the Mono completes empty, which is why
        // the routes return nullable types.
        return controller.devices().block()
    }

    @GET("/{id}")
    @Produces("application/json")
    fun device(requestInfo: RequestInfo): TerminalDevice? {
        // "param1" holds the first path parameter
        return controller.device(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @DELETE("/{id}")
    @Produces("application/json")
    fun removeDevice(requestInfo: RequestInfo): TerminalDevice? {
        return controller.removeDevice(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    /**
     * Unlike the id routes, the device to add comes entirely from the request body.
     */
    @PUT
    @Produces("application/json")
    fun addDevice(device: TerminalDevice): TerminalDevice? {
        return controller.addDevice(device).block()
    }

    @POST("/{id}/activate")
    @Produces("application/json")
    fun activateDevice(requestInfo: RequestInfo, request: TerminalDeviceActivationRequest): TerminalDevice? {
        return controller
            .activateDevice(requestInfo.parameters["param1"]!![0].toString(), request).block()
    }

    /**
     * Overloads activateDevice by parameter list. This one-argument version calls deactivateDevice
     * on the controller.
     */
    @POST("/{id}/deactivate")
    @Produces("application/json")
    fun activateDevice(requestInfo: RequestInfo): TerminalDevice? {
        return controller.deactivateDevice(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    /**
     * POST on the bare id path modifies the device with the ModifyDeviceRequest body. The
     * /activate, /deactivate, /open and /close suffixes are separate routes.
     */
    @POST("/{id}")
    @Produces("application/json")
    fun modifyDevice(requestInfo: RequestInfo, request: ModifyDeviceRequest): TerminalDevice? {
        return controller
            .modifyDevice(requestInfo.parameters["param1"]!![0].toString(), request).block()
    }

    @POST("/{id}/open")
    @Produces("application/json")
    fun openDevice(requestInfo: RequestInfo): TerminalDevice? {
        return controller.openDevice(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @POST("/{id}/close")
    @Produces("application/json")
    fun closeDevice(requestInfo: RequestInfo): TerminalDevice? {
        return controller.closeDevice(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @GET("/{id}/shiftState")
    @Produces("application/json")
    fun shiftState(requestInfo: RequestInfo): AtolDeviceShift? {
        return controller.shiftState(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    /**
     * For Unit? routes the Mono carries no data. The method returns Unit or null, so only
     * completion or an error matters to the caller.
     */
    @POST("/{id}/report")
    @Produces("application/json")
    fun report(requestInfo: RequestInfo): Unit? {
        return controller.report(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @POST("/{id}/cancelOrder")
    @Produces("application/json")
    fun cancelOrder(requestInfo: RequestInfo): Unit? {
        return controller.cancelOrder(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    @POST("/{id}/continueOrder")
    @Produces("application/json")
    fun continueOrder(requestInfo: RequestInfo): Unit? {
        return controller
            .continueOrder(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    /**
     * Echoes the Encashment the controller emits. The GET on the same path returns a
     * CurrentEncashment instead.
     */
    @PUT("/{id}/encashment")
    @Produces("application/json")
    fun addEncashment(requestInfo: RequestInfo, request: Encashment): Encashment? {
        return controller.addEncashment(requestInfo.parameters["param1"]!![0].toString(), request).block()
    }


    @GET("/{id}/encashment")
    @Produces("application/json")
    fun encashment(requestInfo: RequestInfo): CurrentEncashment? {
        return controller.encashment(requestInfo.parameters["param1"]!![0].toString()).block()
    }

    /**
     * This route and the three after it address a device by the DeviceAddress in the body, not by
     * a path id.
     */
    @POST("/ping")
    @Produces("application/json")
    fun ping(deviceAddress: DeviceAddress): Map<String, Boolean>? {
        return controller.ping(deviceAddress).block()
    }

    @POST("/beep")
    @Produces("application/json")
    fun beep(deviceAddress: DeviceAddress): Int? {
        return controller.beep(deviceAddress).block()
    }

    @POST("/deviceInformation")
    @Produces("application/json")
    fun deviceInformation(deviceAddress: DeviceAddress): Int? {
        return controller.deviceInformation(deviceAddress).block()
    }

    @POST("/testCheck")
    @Produces("application/json")
    fun testCheck(deviceAddress: DeviceAddress): Int? {
        return controller.testCheck(deviceAddress).block()
    }

    /**
     * Returns the Mono without calling block(), so nothing waits here. Subscribing is left to
     * whatever invokes the route, and errors the Mono emits reach that subscriber rather than this
     * method.
     */
    @GET("/{id}/counters")
    @Produces("application/json")
    fun counters(requestInfo: RequestInfo): Mono<CountersResponse> {
        return controller.counters(requestInfo.parameters["param1"]!![0].toString())
    }

    @ExceptionHandler
    @Produces("application/json")
    @Throws(JsonProcessingException::class)
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        when (e) {
            is InvocationTargetException -> {
                // Unwrap the reflective wrapper, preferring the nested cause when present
                val cause = if (e.targetException.cause == null) e.targetException else e.targetException.cause
                // Example: a wrapped CommonException with no nested cause is matched directly. If
                // it does have a nested cause, that cause is tested instead, and a
                // non-CommonException there matches no branch and sets neither status nor body.
                when (cause) {
                    is CommonException -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        responseInfo.body = objectMapper.writeValueAsBytes(
                                controller.handleCommonException(cause)
                        )
                    }
                }
            }
            else -> {
                // Only exceptions not wrapped in InvocationTargetException reach this branch, and
                // all of them get 404 with "{}" regardless of type.
                responseInfo.status = ResponseStatus.NOT_FOUND
                responseInfo.body = "{}".toByteArray()
            }
        }
    }
}
