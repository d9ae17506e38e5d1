/*
 * Signals an online offer that is already paid, with a fixed reason and a source the caller may
 * pass.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class OnlineOfferAlreadyPaidException(
    source: String = ""
): CommonException(source = source, reason = "OnlineOfferAlreadyPaidException")
