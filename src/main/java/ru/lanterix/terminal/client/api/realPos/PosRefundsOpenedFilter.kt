/*
 * Predicate that is true only for shifts whose status is OPENED, so any other status, including
 * null, gives false.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.enums.ShiftStatusType

internal object PosRefundsOpenedFilter : (PosShiftDocument) -> Boolean {
    override fun invoke(document: PosShiftDocument): Boolean = document.status == ShiftStatusType.OPENED
}
