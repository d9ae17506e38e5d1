/*
 * Wraps a list of discount items into a DiscountsResponse, usable anywhere a one-argument Kotlin
 * function is expected.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.DiscountItem
import ru.lanterix.terminal.common.DiscountsResponse

internal object FixedMarkupResponseMapper : Function1<List<DiscountItem>, DiscountsResponse> {
    override fun invoke(list: List<DiscountItem>): DiscountsResponse {
        return DiscountsResponse(list)
    }
}
