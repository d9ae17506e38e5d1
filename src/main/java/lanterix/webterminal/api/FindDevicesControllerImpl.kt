/*
 * Maps the device discovery endpoints under /v1/devices onto FindDevicesController: a single
 * lookup by IP address, a start, stop, status and reset sequence for an IP search, and scanner
 * activation and deactivation. Each method calls block() on the controller's asynchronous result,
 * so the request thread waits and the framework serializes the returned value. Errors go to
 * exceptionHandler, which turns driver and common errors into JSON bodies using the ObjectMapper
 * from ServiceLocator.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.findDevices.DevicesLookupRequest
import ru.lanterix.terminal.client.api.findDevices.DevicesLookupStatus
import ru.lanterix.terminal.client.api.findDevices.FindDevicesController
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.scanner.NetworkScannerResponse
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.ResponseInfo
import java.lang.reflect.InvocationTargetException

@RestController("/v1/devices")
@Suppress("UNCHECKED_CAST")
class FindDevicesControllerImpl {

    var controller: FindDevicesController = ServiceLocator.findDevicesController()

    private val objectMapper: ObjectMapper = ServiceLocator.objectMapper()

    @POST("/findByIpAddress")
    @Produces("application/json")
    fun findByIpAddress(address: DeviceAddress): FindDeviceResponse {
        return controller.findByIpAddress(address).block()
    }

    @POST("/findByIpAddress/start")
    @Produces("application/json")
    fun startFindByIPAddress(devicesLookupRequest: DevicesLookupRequest): Unit? {
        // The Unit? return type here and on the stop, reset and scanner-stop endpoints lets
        // block() return null when the result completes without a value.
        return controller.startFindByIPAddress(devicesLookupRequest).block()
    }

    @GET("/findByIpAddress/stop")
    @Produces("application/json")
    fun stopFindByIPAddress(): Unit? {
        return controller.stopFindByIPAddress().block()
    }

    @GET("/findByIpAddress/status")
    @Produces("application/json")
    fun statusFindByIPAddress(): DevicesLookupStatus {
        return controller.statusFindByIPAddress().block()
    }

    @GET("/findByIpAddress/resetStatus")
    @Produces("application/json")
    fun resetStatusFindByIPAddress(): Unit? {
        return controller.resetStatusFindByIPAddress().block()
    }

    @GET("/scanner")
    @Produces("application/json")
    fun scannerActivate(): NetworkScannerResponse {
        return controller.scannerActivate().block()
    }

    @GET("/scanner/stop")
    @Produces("application/json")
    fun scannerDeactivate(): Unit? {
        return controller.scannerDeactivate().block()
    }

    @ExceptionHandler
    @Produces("application/json")
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        if (e is InvocationTargetException) {
            // Takes the cause of the invoked method's exception, or that exception when it has no
            // cause; the status is BAD_REQUEST in every such case, and it is set before the body
            // is chosen.
            val cause = e.targetException.cause ?: e.targetException
            responseInfo.status = ResponseStatus.BAD_REQUEST
            responseInfo.body = when (cause) {
                is PosDriverException -> {
                    responseInfo.status = ResponseStatus.BAD_REQUEST
                    // Driver errors are converted with toFrontException and serialized as a map.
                    objectMapper.writeValueAsBytes(cause.toFrontException().toMap())
                }
                is CommonException -> {
                    objectMapper.writeValueAsBytes(controller.handleCommonException(cause))
                }
                else -> {
                    // Uses the message of the outer exception e, not of the cause; a null message
                    // leaves the body null, because this handler has no empty-JSON fallback.
                    e.message?.toByteArray()
                }
            }
        }else{
            // Any exception that does not come from handler invocation becomes NOT_FOUND, with its
            // message, if it has one, as the raw body.
            responseInfo.status = ResponseStatus.NOT_FOUND
            responseInfo.body = e.message?.toByteArray()
        }
    }
}
