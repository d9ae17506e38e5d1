/*
 * Replaces the settings document emitted after the current order is set with the target table
 * order, so the move chain ends on that table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsTargetTable(
    val targetTableOrderDocument: TableOrderDocument
) : (ApplicationSettingsDocument) -> TableOrderDocument {
    override fun invoke(document: ApplicationSettingsDocument) = targetTableOrderDocument
}
