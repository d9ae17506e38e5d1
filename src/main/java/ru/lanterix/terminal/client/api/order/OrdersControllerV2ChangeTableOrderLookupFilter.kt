package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableSchemeHallDocument
import ru.lanterix.terminal.client.database.TableSchemeTableDocument

/**
 * Passes only when the sale place's table scheme holds the requested table.
 */
object OrdersControllerV2ChangeTableOrderLookupFilter :
    (Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>) -> Boolean {
    override fun invoke(table: Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>): Boolean = table.second != null
}
