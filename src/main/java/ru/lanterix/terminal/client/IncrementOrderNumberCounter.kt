/*
 * Adds one to the settings document's order number counter in place; nothing here saves the
 * change.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

internal object IncrementOrderNumberCounter : (ApplicationSettingsDocument) -> Unit {
    override fun invoke(it: ApplicationSettingsDocument) {
        it.orderNumberCounterLastValue += 1
    }
}
