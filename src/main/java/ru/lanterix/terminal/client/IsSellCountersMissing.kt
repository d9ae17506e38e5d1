/*
 * Yields true only when the shift's sellCounters field is null.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument

internal object IsSellCountersMissing : (ShiftDocument) -> Boolean {
    override fun invoke(document: ShiftDocument) = document.sellCounters == null
}
