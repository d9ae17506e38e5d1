package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ComboDocument

// Keeps combos for this terminal's sale place or with no sale places, as the special sets do.
internal class SyncComboFilter(
    private val service: ReplicationService
) : (ComboDocument) -> Boolean {
    override fun invoke(document: ComboDocument): Boolean =
        document.salePlaces.contains(service.applicationState.salePlaceId) || document.salePlaces.isEmpty()
}
