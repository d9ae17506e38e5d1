/*
 * Returns the first kitchen display document of a list; an empty list throws
 * NoSuchElementException.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

object FirstKitchenDisplayDocument: (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    override fun invoke(documents: List<KitchenDisplayDocument>) = documents.first()
}
