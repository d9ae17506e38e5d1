/*
 * Matches a shift document only when its status is ShiftStatusType.OPENED; every other status
 * fails the test.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.enums.ShiftStatusType

internal object OpenedShiftPredicate : (PosShiftDocument) -> Boolean {
    override fun invoke(document: PosShiftDocument): Boolean =
        document.status == ShiftStatusType.OPENED
}
