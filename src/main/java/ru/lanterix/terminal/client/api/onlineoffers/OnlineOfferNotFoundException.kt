/*
 * Signals an online offer that cannot be found, under the source order.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class OnlineOfferNotFoundException : CommonException(
    source = "order",
    reason = "OnlineOfferNotFound",
)
