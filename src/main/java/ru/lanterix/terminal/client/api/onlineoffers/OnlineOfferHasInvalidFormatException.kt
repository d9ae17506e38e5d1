/*
 * Signals an online offer in an invalid format, reported under the source order.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class OnlineOfferHasInvalidFormatException : CommonException(
    source = "order",
    reason = "OnlineOfferConverter",
)
