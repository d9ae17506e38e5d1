/*
 * Maps an online offer document to the table document captured at construction, regardless of
 * which offer arrives.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class OnlineOfferDocumentFunction(

    private val tableOrderDocument: TableOrderDocument

) : Function1<OnlineOfferDocument, TableOrderDocument?> {

    override fun invoke(document: OnlineOfferDocument): TableOrderDocument? =
        tableOrderDocument
}
