/*
 * Exposes real POS device management over HTTP under /v1/devices/realPos by forwarding each
 * request to a RealPosDevicesController obtained from ServiceLocator. Every handler takes the
 * device id or the request body, calls the matching controller method and blocks on its reactive
 * result, so the handler waits for the device operation to finish and an empty result comes back
 * as null. Exceptions handed to exceptionHandler are mapped: driver and common errors become 400
 * responses whose JSON bodies are written with the shared objectMapper, and any non-reflective
 * exception becomes an empty 404.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.reflect.InvocationTargetException
import kotlin.collections.getOrNull
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.realPos.PosPayment
import ru.lanterix.terminal.client.api.realPos.PosRefund
import ru.lanterix.terminal.client.api.realPos.RealPosDevice
import ru.lanterix.terminal.client.api.realPos.RealPosDevicesController
import ru.lanterix.terminal.client.api.realPos.RefundPosDeviceClient
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.lanterix.terminal.pos.driver.PosDriverException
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

@RestController("/v1/devices/realPos")
class RealPosDevicesControllerImpl {
    /**
     * Declared var, so it can be replaced after construction; every handler reads it at call time
     * rather than capturing it.
     */
    var controller: RealPosDevicesController = ServiceLocator.realPosDevicesController()

    /**
     * Used only by exceptionHandler to serialize error maps into the response body.
     */
    val objectMapper: ObjectMapper = ServiceLocator.objectMapper()

    /**
     * Returns the controller's map unchanged, or null if its result completes empty.
     */
    @GET
    @Produces(value = ["application/json"])
    fun devices(
    ): Map<String, List<RealPosDevice>>? = controller.devices().block()

    /**
     * The id is the first value stored under the parameter key param1, not a key named id; a
     * missing key makes the non-null assertion throw a NullPointerException before the controller
     * is called.
     */
    @GET("/{id}")
    @Produces(value = ["application/json"])
    fun device(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.device(requestInfo.parameters["param1"]!![0].toString()).block()

    /**
     * Overloads ping: this one takes the address from the request body, while the /{id}/ping
     * variant below resolves the device by its id.
     */
    @POST("/ping")
    @Produces(value = ["application/json"])
    fun ping(
            deviceAddress: DeviceAddress
    ): Map<String, Boolean>? = controller.ping(deviceAddress).block()

    @POST("/deviceInfo")
    @Produces(value = ["application/json"])
    fun deviceInfo(
            deviceAddress: DeviceAddress
    ): Map<String, String>? = controller.deviceInfo(deviceAddress).block()

    /**
     * Only the body address is forwarded; nothing is read from the path.
     */
    @POST("/findByIpAddress/{type}")
    @Produces(value = ["application/json"])
    fun findByIpAddress(
            address: DeviceAddress
    ): FindDeviceResponse? = controller.findByIpAddress(address).block()

    @DELETE("/{id}")
    @Produces(value = ["application/json"])
    fun removeDevice(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.removeDevice(requestInfo.parameters["param1"]!![0].toString()).block()

    @PUT
    @Produces(value = ["application/json"])
    fun addDevice(
            device: RealPosDevice
    ): RealPosDevice? = controller.addDevice(device).block()

    @POST("/{id}/activate")
    @Produces(value = ["application/json"])
    fun activateDevice(
            requestInfo: RequestInfo,
            request: TerminalDeviceActivationRequest
    ): RealPosDevice? = controller.activateDevice(requestInfo.parameters["param1"]!![0].toString(), request).block()

    @POST("/{id}/deactivate")
    @Produces(value = ["application/json"])
    fun deactivateDevice(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.deactivateDevice(requestInfo.parameters["param1"]!![0].toString()).block()

    /**
     * A POST to the bare /{id} path modifies the device, distinct from the /{id}/... action routes
     * that share the prefix.
     */
    @POST("/{id}")
    @Produces(value = ["application/json"])
    fun modifyDevice(
            requestInfo: RequestInfo,
            request: ModifyDeviceRequest
    ): RealPosDevice? = controller.modifyDevice(requestInfo.parameters["param1"]!![0].toString(), request).block()

    @POST("/{id}/ping")
    @Produces(value = ["application/json"])
    fun ping(
            requestInfo: RequestInfo
    ): Map<String, Boolean>? = controller.ping(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/{id}/close")
    @Produces(value = ["application/json"])
    fun closeDevice(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.close(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/{id}/report")
    @Produces(value = ["application/json"])
    fun report(
            requestInfo: RequestInfo
    ): Map<String, Boolean>? = controller.report(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/{id}/emergencyCancel")
    @Produces(value = ["application/json"])
    fun emergencyCancel(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.emergencyCancel(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/{id}/checkUnresolvedTask")
    @Produces(value = ["application/json"])
    fun checkUnresolvedTask(
            requestInfo: RequestInfo
    ): RealPosDevice? = controller.checkUnresolvedTask(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/{id}/refund")
    @Produces(value = ["application/json"])
    fun refund(
            requestInfo: RequestInfo,
            refund: RefundPosDeviceClient
    ): Map<String, Boolean>? = controller.refund(requestInfo.parameters["param1"]!![0].toString(), refund).block()

    /**
     * deviceId is required and must arrive as a String: a missing key throws NullPointerException
     * and any other type throws ClassCastException. page and size fall back to 0 and 100 when
     * absent, so ?deviceId=7&size=20 asks for page 0 with 20 entries; a non-numeric value throws
     * NumberFormatException from toInt.
     */
    @GET("/posPayments")
    @Produces(value = ["application/json"])
    fun posPayments(
            requestInfo: RequestInfo
    ): Map<String, List<PosPayment>>? = controller.posPayments(
            requestInfo.parameters["deviceId"]!![0] as String,
            requestInfo.parameters["page"]?.getOrNull(0)?.toInt() ?: 0,
            requestInfo.parameters["size"]?.getOrNull(0)?.toInt() ?: 100
    ).block()

    /**
     * Same parameter rules and defaults as posPayments, applied to refunds.
     */
    @GET("/posRefunds")
    @Produces(value = ["application/json"])
    fun posRefunds(
            requestInfo: RequestInfo
    ): Map<String, List<PosRefund>>? = controller.posRefunds(
            requestInfo.parameters["deviceId"]!![0] as String,
            requestInfo.parameters["page"]?.getOrNull(0)?.toInt() ?: 0,
            requestInfo.parameters["size"]?.getOrNull(0)?.toInt() ?: 100
    ).block()

    @GET("/posPayments/{id}")
    @Produces(value = ["application/json"])
    fun getPosPayment(
            requestInfo: RequestInfo
    ): PosPayment? = controller.getPosPayment(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/posPayments/{id}/cancel")
    @Produces(value = ["application/json"])
    fun cancelPosPayment(
            requestInfo: RequestInfo
    ): PosPayment? = controller.cancelPosPayment(requestInfo.parameters["param1"]!![0].toString()).block()

    @POST("/posPayments/{id}/copyPrint")
    @Produces(value = ["application/json"])
    fun copyPrintPosPayment(
            requestInfo: RequestInfo
    ): Map<String, Boolean>? = controller.copyPrintPosPayment(requestInfo.parameters["param1"]!![0].toString()).block()

    @ExceptionHandler
    @Produces("application/json")
    @Throws(JsonProcessingException::class)
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        // Only InvocationTargetException is inspected further; any other exception yields 404 with
        // an empty JSON object.
        when (e) {
            is InvocationTargetException -> {
                // Unwraps one level past the target exception: if the invoked method threw an
                // exception wrapping a PosDriverException, the wrapped one is matched; if there is
                // no cause, the target itself is matched.
                val cause = (e.targetException.cause ?: e.targetException)
                // Cases are checked in order and the first match wins; a cause of any other type
                // leaves status and body as this handler found them.
                when (cause) {
                    is PosDriverException -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        // The driver exception is converted to its front-end form before being
                        // flattened to a map and serialized.
                        responseInfo.body = objectMapper.writeValueAsBytes(cause.toFrontException().toMap())
                    }
                    is CommonException -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        responseInfo.body = objectMapper.writeValueAsBytes(cause.toMap())
                    }
                }
            }
            else -> {
                // Covers every non-reflective exception, so such failures report not found
                // whatever their cause.
                responseInfo.status = ResponseStatus.NOT_FOUND
                responseInfo.body = "{}".toByteArray()
            }
        }
    }
}
