/*
 * Fills the shift's sale place id from application state only when it is null, then returns the
 * same mutated shift.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument

internal class AssignSalePlaceIfMissing(private val appState: ApplicationState) : (ShiftDocument) -> ShiftDocument {

    override fun invoke(document: ShiftDocument): ShiftDocument {
        // An id that is already set is kept; the state's salePlaceId is used only for a null one.
        document.nullableSalePlaceId = document.nullableSalePlaceId ?: appState.salePlaceId
        return document
    }
}
