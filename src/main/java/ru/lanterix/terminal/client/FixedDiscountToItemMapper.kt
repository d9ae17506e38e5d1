/*
 * Turns a saved fixed-discount document back into a discount item through its toFixedDiscountItem
 * conversion.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.FixedDiscountDocument
import ru.lanterix.terminal.common.DiscountItem

internal object FixedDiscountToItemMapper : (FixedDiscountDocument) -> DiscountItem {
  override fun invoke(document: FixedDiscountDocument): DiscountItem {
    return document.toFixedDiscountItem()
  }
}
