/*
 * Turns a device document into a triple of its id, its deviceId and its current shift, for the two
 * known device types.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.Triple
import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDeviceShift

internal object IdentifyShiftDeviceTriple : Function1<DeviceDocument, Mono<out Triple<String, String, TerminalDeviceShift>>> {
    override fun invoke(document: DeviceDocument): Mono<out Triple<String, String, TerminalDeviceShift>> =
        when (document) {
            is VirtualKkmDeviceDocument -> Mono.just(Triple(document.id, document.deviceId, document.shift!!))
            is KkmDeviceDocument -> Mono.just(Triple(document.id, document.deviceId, document.shift!!))
            else -> Mono.error(CommonException("OnlineOfferService", "Unknown Device"))
        }
}
