/*
 * Mapping function that ignores its hall and table pair and always returns the table order given
 * to its constructor.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.Pair
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeHallDocument
import ru.lanterix.terminal.client.database.TableSchemeTableDocument

internal class FixedTableOrder(private val tableOrderDocument: TableOrderDocument) : (Pair<TableSchemeHallDocument, TableSchemeTableDocument>) -> TableOrderDocument {

    /**
     * The pair is only a trigger; none of its contents are read.
     */
    override fun invoke(it: Pair<TableSchemeHallDocument, TableSchemeTableDocument>): TableOrderDocument {
        return tableOrderDocument
    }
}
