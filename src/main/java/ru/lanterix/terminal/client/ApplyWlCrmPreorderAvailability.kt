/*
 * Pushes the table scheme's wlcrmPreorderAvailable flag into application state through
 * manualSetWlCrmPreorderAvailable; nothing is returned.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.TableSchemeDocument

internal class ApplyWlCrmPreorderAvailability(private val appState: ApplicationState) : (TableSchemeDocument) -> Unit {
    override fun invoke(document: TableSchemeDocument) {
        appState.manualSetWlCrmPreorderAvailable(document.wlcrmPreorderAvailable)
    }
}
