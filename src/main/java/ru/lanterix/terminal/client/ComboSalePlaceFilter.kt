/*
 * Keeps a combo whose sale places include the application's current sale place, or which lists
 * none.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ComboDocument

class ComboSalePlaceFilter(
    private val service: ReplicationService
) : (ComboDocument) -> Boolean {

    override fun invoke(document: ComboDocument): Boolean = document.salePlaces.contains(service.applicationState.salePlaceId)
        || document.salePlaces.isEmpty()
}
