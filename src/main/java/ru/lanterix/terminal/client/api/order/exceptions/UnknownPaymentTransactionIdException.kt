/*
 * Overridable source defaulting to "orders"; the reason string is fixed to the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownPaymentTransactionIdException(source: String = "orders"):
    CommonException(source, "UnknownPaymentTransactionIdException")
