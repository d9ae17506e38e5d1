/*
 * Source defaults to "order"; the reason is fixed to the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownTableException(source: String = "order"): CommonException(source, "UnknownTableException")
