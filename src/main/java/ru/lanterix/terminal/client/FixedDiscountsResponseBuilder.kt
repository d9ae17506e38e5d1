/*
 * Wraps the filtered discount list into a response, keeping the list's order.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountItem
import ru.lanterix.terminal.common.DiscountsResponse

internal object FixedDiscountsResponseBuilder : (List<DiscountItem>) -> DiscountsResponse {
  override fun invoke(list: List<DiscountItem>): DiscountsResponse {
    return DiscountsResponse(list)
  }

}
