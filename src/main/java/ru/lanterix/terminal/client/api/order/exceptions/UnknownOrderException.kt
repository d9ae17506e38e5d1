/*
 * Source defaults to "orders" with an s; the reason is fixed.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownOrderException(source: String = "orders"): CommonException(source, "UnknownOrderException")
