/*
 * Success callback for the sale places sync that logs a warning with the number of sale place
 * items received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.SalePlacesResponse

private class ReplicationServiceReplicateFirstTables2(private val service: ReplicationService) : (SalePlacesResponse?) -> Unit {
    override fun invoke(response: SalePlacesResponse?) {
        // A null response or a null items list counts as zero and logs nothing; four items log 4.
        val sale_places_count = response?.items?.size ?: 0
        if (sale_places_count > 0) {
            service.log.warn("Синхронизировано мест реализации: ${response?.items?.size}")
        }
    }
}
