/*
 * Identifies a payment terminal at a network address. It asks the driver for that address for
 * device info, derives the terminal type from the port, then looks for a stored device document
 * with the reported device id. A stored device is returned with its address replaced by the probed
 * one. Without a stored document, a disabled placeholder built from the driver info is returned.
 */
package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.runBlocking
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.common.DeviceAddress

class FindByIpAddressCall(private val address: DeviceAddress, private val controller: RealPosDevicesController) :
    () -> Mono<FindDeviceResponse> {
    override fun invoke(): Mono<FindDeviceResponse> {
        // Blocks the calling thread until the driver answers, so a driver failure is thrown here
        // before any Mono is built.
        val info = runBlocking { controller.posDriverForAddress(address).deviceInfo() }
        // The terminal type is recognised by the port it listens on
        val deviceType = when (address.port) {
            // The port is checked before the lookup, so an unknown port such as 9000 throws even
            // when a document with this device id exists.
            8888 -> RealPosDeviceType.TTK
            27015 -> RealPosDeviceType.INPAS
            4001 -> RealPosDeviceType.EFTPOS
            else -> throw UnknownPosDeviceException()
        }
        // If no document matches, a placeholder device is returned, with both id and deviceId set
        // to info.deviceId.
        return controller.deviceDocumentRepository.findByDeviceId(info.deviceId)
            .let { with(controller) { it.mapToRealPosDevice() } }.map {
                it.deviceAddress = address
                FindDeviceResponse(FindDeviceType.REAL_POS, it)
            }
            .switchIfEmpty(
                Mono.just(
                    FindDeviceResponse(
                        FindDeviceType.REAL_POS,
                        RealPosDevice(
                            id = info.deviceId,
                            type = deviceType,
                            deviceId = info.deviceId,
                            identifier = info.identifier,
                            model = "${deviceType} POS",
                            manufacturer = "Другая модель",
                            deviceAddress = address,
                            enabled = false,
                            shift = RealPosDeviceShift(null, RealPosDeviceShiftSellCounters()),
                        )
                    )
                )
            )
    }
}
