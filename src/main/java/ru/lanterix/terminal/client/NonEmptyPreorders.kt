/*
 * Predicate that accepts a preorder list only when it holds at least one document.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.PreorderDocument

object NonEmptyPreorders : (List<PreorderDocument>) -> Boolean {
    override fun invoke(documents: List<PreorderDocument>): Boolean {
        return documents.isNotEmpty()
    }
}
