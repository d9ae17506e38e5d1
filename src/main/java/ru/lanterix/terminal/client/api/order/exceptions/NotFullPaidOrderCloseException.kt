/*
 * Both source and reason can be overridden; the defaults are "order" and the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class NotFullPaidOrderCloseException(source: String = "order", reason: String = "NotFullPaidOrderCloseException"):
    CommonException(source, reason)
