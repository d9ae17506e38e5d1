/*
 * Signals a missing offer as a CommonException built from two fixed strings.
 */
package ru.lanterix.terminal.client.api.offers

import ru.lanterix.terminal.client.api.errors.CommonException

class OfferDoesNotExists : CommonException("OrderItemService", "OfferDoesNotExists")
