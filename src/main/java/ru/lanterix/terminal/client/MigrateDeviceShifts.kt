/*
 * Migrates counters for the most recently created shift of one device, and only when that shift
 * lacks sell counters.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class MigrateDeviceShifts(private val appState: ApplicationState) : (VirtualKkmDeviceDocument) -> Publisher<out Void> {

    override fun invoke(document: VirtualKkmDeviceDocument): Publisher<out Void> {
        // If the device has no shift, or its newest shift already has counters, nothing is
        // migrated; then() discards any migrated shift and signals only completion or error.
        return appState
                .shiftDocumentRepository.findFirstByKkmIdOrderByCreateTimeDesc(document.id)
                .filter(IsSellCountersMissing)
                .flatMap(MigrateShiftCounters(appState, document))
                .then()
    }
}
