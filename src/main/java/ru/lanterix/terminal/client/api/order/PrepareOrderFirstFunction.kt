/*
 * Returns the first kitchen display document of the list, and an empty list makes first() throw
 * NoSuchElementException.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object PrepareOrderFirstFunction : Function1<List<KitchenDisplayDocument>, KitchenDisplayDocument> {

    override fun invoke(documents: List<KitchenDisplayDocument>): KitchenDisplayDocument =
        documents.first()
}
