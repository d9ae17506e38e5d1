/*
 * Passes a list of shift documents only when it holds at least one entry.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ShiftDocument

object NonEmptyShiftListFilter : (List<ShiftDocument>) -> Boolean {
    override operator fun invoke(list: List<ShiftDocument>): Boolean {
        return list.isNotEmpty()
    }
}
