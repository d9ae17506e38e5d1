/*
 * Lets a device document through only if it has an open shift, otherwise fails the Mono with
 * DeviceShiftIsAlreadyClosedException.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal object IdentifyShiftDeviceShiftCheck : Function1<DeviceDocument, Mono<out DeviceDocument>> {
    override fun invoke(document: DeviceDocument): Mono<out DeviceDocument> =
        when {
            // Because && binds tighter than ||, each type test pairs with its own shift check, and
            // any other DeviceDocument subtype fails even if it has a shift.
            document is VirtualKkmDeviceDocument && document.shift != null || document is KkmDeviceDocument && document.shift != null ->
                Mono.just(document)
            else -> Mono.error(DeviceShiftIsAlreadyClosedException("order"))
        }
}
