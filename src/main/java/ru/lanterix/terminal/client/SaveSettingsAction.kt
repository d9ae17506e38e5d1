/*
 * Wraps a side effect on the settings in a function that returns the same document, so it can
 * serve as a mapping step.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

private class SaveSettingsAction(private val body : (ApplicationSettingsDocument) -> Unit) : (ApplicationSettingsDocument) -> ApplicationSettingsDocument {
    override fun invoke(doc: ApplicationSettingsDocument): ApplicationSettingsDocument {
        body(doc)
        return doc
    }

}
