/*
 * Picks the first kitchen display in the list; first() throws NoSuchElementException when the list
 * is empty.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object FirstKitchenDisplay : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    override fun invoke(list: List<KitchenDisplayDocument>) = list.first()
}
