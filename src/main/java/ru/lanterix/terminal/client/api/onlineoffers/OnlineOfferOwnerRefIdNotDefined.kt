/*
 * Signals an online offer whose owner reference id is not defined, using fixed source and reason
 * strings.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class  OnlineOfferOwnerRefIdNotDefined: CommonException(
    source = "OnlineOfferOwnerRefIdNotDefined",
    reason = "OnlineOfferService",
)
