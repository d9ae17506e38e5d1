/*
 * Defaults its source to "orders", unlike the "order" siblings; the reason is fixed.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class CheckReceiptAndOrderBeforePaymentAndConfirmed(source: String = "orders"):
    CommonException(source, "CheckReceiptAndOrderBeforePaymentAndConfirmed")
