/*
 * Ignores the incoming Long and returns the settings document captured at construction.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

internal class ProvideAppSettings(private val appSetDoc: ApplicationSettingsDocument) : (Long) -> ApplicationSettingsDocument {
    override fun invoke(l: Long) = appSetDoc
}
