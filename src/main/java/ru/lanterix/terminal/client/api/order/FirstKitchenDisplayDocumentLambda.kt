/*
 * Function object that picks the first kitchen display document from a list; an empty list makes
 * first() throw.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

internal object FirstKitchenDisplayDocumentLambda : (List<KitchenDisplayDocument>) -> KitchenDisplayDocument {
    override fun invoke(list: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        return list.first()
    }
}
