/*
 * Keeps only encashment documents whose shiftId is non-null and contains a non-whitespace
 * character.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.EncashmentDocument

object EncashmentWithShiftIdFilter: (EncashmentDocument) -> Boolean {

    override operator fun invoke(document: EncashmentDocument): Boolean = !document.shiftId.isNullOrBlank()
}
