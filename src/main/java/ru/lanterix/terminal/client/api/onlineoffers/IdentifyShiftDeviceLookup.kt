/*
 * Looks up a device by id in whichever of the two device repositories it was given, choosing by
 * the repository's runtime type.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository

internal class IdentifyShiftDeviceLookup(private val deviceRepository: Any) : Function1<String, Mono<*>> {
    /**
     * Any other repository object yields a failed Mono carrying CommonException instead of
     * throwing, so the error moves down the reactive chain.
     */
    override fun invoke(deviceId: String) = when (val deviceRepository = deviceRepository) {
        is KkmDeviceDocumentRepository -> deviceRepository.findById(deviceId)
        is VirtualKkmDeviceDocumentRepository -> deviceRepository.findById(deviceId)
        else -> Mono.error<Any>(CommonException("OnlineOfferService", "UnknownDeviceType"))
    }
}
