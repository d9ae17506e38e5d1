/*
 * Exposes virtual POS devices as REST endpoints under /v1/devices/virtualPos, covering list, add,
 * activate and modify only. Each handler forwards to a VirtualPosDevicesController taken from
 * ServiceLocator and blocks on the returned Mono. Routes with {id} read the device id from the
 * first value under the "param1" request parameter, which throws if absent.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.virtualPos.VirtualPosDevicesController
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.protocol.RequestInfo

@RestController("/v1/devices/virtualPos")
class VirtualPosDevicesControllerImpl {
    /**
     * Looked up once per instance; a var, so it can be swapped after construction.
     */
    var controller: VirtualPosDevicesController = ServiceLocator.virtualPosDevicesController()

    @GET
    @Produces("application/json")
    fun virtualPos() = controller.devices().block()

    @PUT
    @Produces("application/json")
    fun addDevice(request: AddVirtualDeviceRequest) = controller.addDevice(request).block()

    @POST("/{id}/activate")
    @Produces("application/json")
    fun activateDevice(requestInfo: RequestInfo, request: TerminalDeviceActivationRequest): VirtualDeviceItem? {
        // Fails with NullPointerException or IndexOutOfBoundsException when "param1" is missing or
        // empty, before the controller is called.
        return controller.activateDevice(
            requestInfo.parameters["param1"]!![0].toString(),
            request
        ).block()
    }

    @POST("/{id}")
    @Produces("application/json")
    fun modifyDevice(requestInfo: RequestInfo, request: ModifyDeviceRequest): VirtualDeviceItem? {
        return controller.modifyDevice(
            requestInfo.parameters["param1"]!![0].toString(),
            request
        ).block()
    }
}
