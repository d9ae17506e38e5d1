/*
 * Ignores the received device list and emits the captured shift documents one by one, chaining a
 * device step into the shifts; an empty capture completes immediately.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import reactor.core.publisher.Flux

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument

class OpenShiftsFluxFromDevices(private val shifts: List<ShiftDocument>) :(List<KkmDeviceDocument>) -> Publisher<out ShiftDocument> {
    override operator fun invoke(list: List<KkmDeviceDocument>): Publisher<out ShiftDocument> {
        return Flux.fromIterable(shifts)
    }
}
