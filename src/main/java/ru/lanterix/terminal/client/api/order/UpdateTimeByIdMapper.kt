/*
 * Builds a mutable one-entry map from a table order document's id to its update time converted
 * with toUTC. For example, id "t1" maps to its updateTime in UTC.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.extensions.toUTC

internal object UpdateTimeByIdMapper : (TableOrderDocument) -> MutableMap<String, LocalDateTime> {
    override fun invoke(orderDocument: TableOrderDocument): MutableMap<String, LocalDateTime> =
        mutableMapOf(orderDocument.id to orderDocument.updateTime.toUTC())
}
