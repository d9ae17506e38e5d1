/*
 * CommonException with the fixed code UndefinedOfferType and a caller-given source.
 */
package ru.lanterix.terminal.client.validators.offers.checker

import ru.lanterix.terminal.client.api.errors.CommonException

class UndefinedOfferTypeException(source: String): CommonException(source, "UndefinedOfferType")
