/*
 * Ignores the special set and returns the settings document captured at construction.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.SpecialSetDocument

internal class SpecialSetToAppSettings(private val appSettDoc: ApplicationSettingsDocument) : (SpecialSetDocument) -> ApplicationSettingsDocument {
    override fun invoke(document: SpecialSetDocument) = appSettDoc
}
