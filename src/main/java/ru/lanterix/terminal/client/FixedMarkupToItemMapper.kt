/*
 * Turns a stored fixed-markup document into a DiscountItem through the document's own
 * toFixedMarkupItem, packaged as a reusable function object.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.common.DiscountItem

internal object FixedMarkupToItemMapper : Function1<FixedMarkupDocument, DiscountItem> {
    override fun invoke(document: FixedMarkupDocument): DiscountItem {
        return document.toFixedMarkupItem()
    }
}
