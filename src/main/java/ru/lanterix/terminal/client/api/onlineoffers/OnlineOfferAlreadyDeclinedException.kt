/*
 * Signals an online offer that was already declined, always with the same fixed source and reason.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class  OnlineOfferAlreadyDeclinedException: CommonException(
    source = "OnlineOfferService",
    reason = "OnlineOfferAlreadyDeclined",
)
