/*
 * Discards the received virtual device list and emits the captured shift documents in list order,
 * so a virtual-device step continues with those shifts.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import reactor.core.publisher.Flux

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

class OpenShiftsFluxFromVirtualDevices(private val shifts: List<ShiftDocument>) :(List<VirtualKkmDeviceDocument>) -> Publisher<out ShiftDocument> {
    override operator fun invoke(list: List<VirtualKkmDeviceDocument>): Publisher<out ShiftDocument> {
        return Flux.fromIterable(shifts)
    }
}
