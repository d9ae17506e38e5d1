/*
 * A predicate that is true when a shift document's close request carries a non-blank shift id.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument

internal object ShiftIdPresent : (ShiftDocument) -> Boolean {
    override fun invoke(document: ShiftDocument): Boolean =
        !document.closeShiftRequest?.shiftId.isNullOrBlank()
}
