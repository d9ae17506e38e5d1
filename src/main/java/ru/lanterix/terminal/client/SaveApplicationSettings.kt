/*
 * Ignores the table scheme and saves the settings document captured at construction, emitting what
 * the repository save returns.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument

internal class SaveApplicationSettings(private val appState: ApplicationState, private val appSettings: ApplicationSettingsDocument) : (TableSchemeDocument) -> Mono<out ApplicationSettingsDocument> {
    override fun invoke(document: TableSchemeDocument) = appState.applicationSettingsDocumentRepository.save(appSettings)
}
