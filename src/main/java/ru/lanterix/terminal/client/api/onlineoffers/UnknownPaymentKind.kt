/*
 * Error with a fixed code and source for an unrecognised payment kind.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownPaymentKind : CommonException("UnknownPaymentTypeKind", "OnlineOfferConverter")
