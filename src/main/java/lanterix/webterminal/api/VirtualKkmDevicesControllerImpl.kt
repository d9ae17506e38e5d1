/*
 * Exposes the virtual KKM device operations as REST endpoints under /v1/devices/virtualKkm. Each
 * endpoint forwards to a VirtualKkmDevicesController taken from ServiceLocator. Routes with {id}
 * read the device id from the request parameters. Most handlers block on the returned Mono and
 * hand the plain value to the server, so a request thread waits for the controller to finish.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.virtualKkm.VirtualKkmDevicesController
import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.CurrentEncashment
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.protocol.RequestInfo

@RestController("/v1/devices/virtualKkm")
class VirtualKkmDevicesControllerImpl {
    /**
     * Resolved once, when this class is instantiated; because it is a var, another controller can
     * be assigned later.
     */
    var controller: VirtualKkmDevicesController = ServiceLocator.virtualKkmDevicesController()

    @GET
    @Produces("application/json")
    fun virtualKkm() = controller.devices().block()

    @PUT
    @Produces("application/json")
    fun addDevice(request: AddVirtualDeviceRequest) = controller.addDevice(request).block()

    @POST("/{id}/activate")
    @Produces("application/json")
    fun activateDevice(requestInfo: RequestInfo, request: TerminalDeviceActivationRequest): VirtualDeviceItem? {
        // The id is the first value under parameters["param1"]; !! throws NullPointerException if
        // that key is missing, and [0] throws if its list is empty.
        return controller.activateDevice(
            requestInfo.parameters["param1"]!![0].toString(),
            request
        ).block()
    }

    @POST("/{id}")
    @Produces("application/json")
    fun modifyDevice(requestInfo: RequestInfo, request: ModifyDeviceRequest): VirtualDeviceItem? {
        // The id is read the same way as in activateDevice, and the body is passed on unchanged.
        return controller.modifyDevice(
            requestInfo.parameters["param1"]!![0].toString(),
            request
        ).block()
    }

    @POST("/{id}/open")
    @Produces("application/json")
    fun openDevice(requestInfo: RequestInfo): VirtualDeviceItem? {
        return controller.openDevice(
            requestInfo.parameters["param1"]!![0].toString()
        ).block()
    }

    @POST("/{id}/close")
    @Produces("application/json")
    fun closeDevice(requestInfo: RequestInfo): VirtualDeviceItem? {
        return controller.closeDevice(
            requestInfo.parameters["param1"]!![0].toString()
        ).block()
    }

    @POST("/{id}/report")
    @Produces("application/json")
    fun report(requestInfo: RequestInfo): Unit? {
        // Returns Unit? only because block() on a Mono<Unit> yields null when the Mono completes
        // empty.
        return controller.report(
            requestInfo.parameters["param1"]!![0].toString()
        ).block()
    }

    @GET("/{id}/counters")
    @Produces("application/json")
    fun counters(requestInfo: RequestInfo): Mono<CountersResponse> {
        // Unlike the other handlers, this returns the Mono itself instead of calling block().
        return controller.counters(
            requestInfo.parameters["param1"]!![0].toString()
        )
    }

    @PUT("/{id}/encashment")
    @Produces("application/json")
    fun addEncashment(requestInfo: RequestInfo, request: Encashment): Encashment? {
        // The Encashment body goes to the controller with the path id; the controller's result, or
        // null on an empty Mono, is sent back.
        return controller.addEncashment(
            requestInfo.parameters["param1"]!![0].toString(),
            request
        ).block()
    }

    @GET("/{id}/encashment")
    @Produces("application/json")
    fun encashment(requestInfo: RequestInfo): CurrentEncashment? {
        return controller.encashment(
            requestInfo.parameters["param1"]!![0].toString()
        ).block()
    }
}
