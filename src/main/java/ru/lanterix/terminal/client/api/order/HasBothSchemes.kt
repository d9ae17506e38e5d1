/*
 * Predicate over a possibly incomplete hall and table pair.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.Pair
import ru.lanterix.terminal.client.database.TableSchemeHallDocument
import ru.lanterix.terminal.client.database.TableSchemeTableDocument

internal object HasBothSchemes : (Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>) -> Boolean {

    override fun invoke(it: Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>): Boolean {
        // True only when both the hall entry and the table entry are non-null.
        return it.first != null && it.second != null
    }
}
