/*
 * Hands one shift to the shift manager service for counter migration, paired with the id of the
 * device captured at construction.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class MigrateShiftCounters(private val appState: ApplicationState, private val device: VirtualKkmDeviceDocument) : (ShiftDocument) -> Mono<out ShiftDocument> {

    override fun invoke(document: ShiftDocument): Mono<out ShiftDocument> {
        // The result is whatever Mono the service returns, passed through unchanged.
        return appState.shiftManagerService.migrateShiftCounters(document, device.id)
    }
}
