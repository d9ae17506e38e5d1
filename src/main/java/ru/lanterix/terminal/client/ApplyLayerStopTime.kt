/*
 * Copies the layer stop time from a sys-extras document into the shared application state, then
 * returns the settings document captured at construction instead of anything derived from the
 * input.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.SysExtrasDocument

internal class ApplyLayerStopTime(private val appState: ApplicationState, private val appSettDoc: ApplicationSettingsDocument) : (SysExtrasDocument) -> ApplicationSettingsDocument {
    override fun invoke(document: SysExtrasDocument): ApplicationSettingsDocument {
        appState.layerStopTime = document.layerStopTime
        return appSettDoc
    }
}
