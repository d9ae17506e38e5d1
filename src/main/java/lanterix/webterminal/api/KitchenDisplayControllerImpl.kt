/*
 * Exposes kitchen display devices under /v1/devices/kds: listing, adding and removing devices,
 * printer tests, ping, a test check and device information. Each endpoint forwards its body or
 * path id to the kitchen display controller from ServiceLocator and calls block(), so the handler
 * thread waits until that call finishes. Failures reach exceptionHandler, which picks the HTTP
 * status from the unwrapped exception and writes a JSON body only for a CommonException.
 */
package lanterix.webterminal.api

import java.lang.reflect.InvocationTargetException

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.kds.KitchenDisplayAlreadyConnectedException
import ru.lanterix.terminal.client.api.kds.KitchenDisplayIsNotAvailableException
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.KitchenDisplaysResponse
import ru.lanterix.terminal.common.PrinterCodePagesRequest
import ru.lanterix.terminal.common.PrinterTestStringRequest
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

@RestController("/v1/devices/kds")
class KitchenDisplayControllerImpl {
    var controller = ServiceLocator.kitchenDisplayController()
    val objectMapper = ServiceLocator.objectMapper()

    @Produces("application/json")
    @GET
    fun devices() : KitchenDisplaysResponse? = controller.devices().block()

    @Produces("application/json")
    @PUT
    fun addDevice(kitchenDisplayDeviceItem: KitchenDisplayDeviceItem) : KitchenDisplayDeviceItem? = controller.addDevice(kitchenDisplayDeviceItem).block()

    @Produces("application/json")
    @DELETE("/{id}")
    fun removeDevice(requestInfo: RequestInfo) = controller.removeDevice((requestInfo.parameters["param1"]!! as List<String>)[0]).block()

    @Produces("application/json")
    @POST("/printTestString")
    fun printTestString(printerTestStringRequest: PrinterTestStringRequest) = controller.printTestString(printerTestStringRequest).block()

    @Produces("application/json")
    @POST("/printCodePages")
    fun printCodePages(printerCodePagesRequest: PrinterCodePagesRequest) = controller.printCodePages(printerCodePagesRequest).block()

    @Produces("application/json")
    @POST("/testPrint")
    fun testPrint(printerTestPrintRequest: PrinterTestStringRequest) = controller.testPrint(printerTestPrintRequest).block()

    @Produces("application/json")
    @POST("/printDifferentSymbolsNumber")
    fun printDifferentSymbolsNumber(differentSymbolsNumberRequest: PrinterTestStringRequest) = controller.printDifferentSymbolsNumber(differentSymbolsNumberRequest).block()

    @Produces("application/json")
    @POST("/ping")
    fun ping(deviceAddress: DeviceAddress) = controller.ping(deviceAddress).block()

    @Produces("application/json")
    @POST("/testCheck")
    fun testCheck(deviceAddress: DeviceAddress) = controller.testCheck(deviceAddress).block()

    @Produces("application/json")
    @POST("/deviceInformation")
    fun selfCheck(deviceAddress: DeviceAddress) = controller.selfCheck(deviceAddress).block()

    @ExceptionHandler
    @Produces("application/json")
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        // An InvocationTargetException is unwrapped to its target's cause when there is one, else
        // to the target itself. For example, a target whose cause is
        // KitchenDisplayAlreadyConnectedException gives 409 CONFLICT, one whose cause is
        // KitchenDisplayIsNotAvailableException gives 503, and any other cause gives 400.
        if (e is InvocationTargetException) {
            val exception = e.targetException.cause ?: e.targetException

            when (exception) {
                is KitchenDisplayIsNotAvailableException -> responseInfo.status = ResponseStatus.SERVICE_UNAVAILABLE
                is KitchenDisplayAlreadyConnectedException -> responseInfo.status = ResponseStatus.CONFLICT
                else -> responseInfo.status = ResponseStatus.BAD_REQUEST
            }
            // Only a CommonException gets a body, taken from its toMap(); other unwrapped
            // exceptions send the chosen status with the body left as it was.
            if (exception is CommonException) {
                responseInfo.body = objectMapper.writeValueAsBytes(exception.toMap())
            }
        } else {
            // Any exception that does not arrive wrapped in InvocationTargetException becomes 404
            // with an empty JSON object.
            responseInfo.status = ResponseStatus.NOT_FOUND
            responseInfo.body = "{}".toByteArray()
        }
    }
}
