/*
 * Sends the device's hardware and version details to the backoffice as a TerminalRqRequest, but
 * only when the replication service reports the device information as valid.
 */
package ru.lanterix.terminal.client

import org.springframework.http.ResponseEntity

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.TerminalRqRequest

internal class HardwareInformationToBackoffice(
    private val service: ReplicationService
) : (Pair<String, String>) -> Mono<out ResponseEntity<Void>> {
    override fun invoke(idWithUUID: Pair<String, String>): Mono<out ResponseEntity<Void>> {
        // When the device information is not valid, the method returns an empty Mono, so no
        // request is made and subscribers get no response.
        return if (service.isDeviceInformationLegit()) {
            // The arguments are positional, so their order must match the TerminalRqRequest
            // constructor parameters.
            TerminalRqRequest(
                service.deviceInformationService.deviceIP,
                service.deviceInformationService.appVersion,
                service.deviceInformationService.osVersion,
                service.deviceInformationService.deviceModel,
                service.deviceInformationService.deviceTitle,
                service.deviceInformationService.deviceManufacturer,
                service.deviceInformationService.buildVersion
            ).let { request ->
                service.backofficeWebClientService.updateTerminalHardware(request)
            }
        } else {
            Mono.empty()
        }
    }

}
