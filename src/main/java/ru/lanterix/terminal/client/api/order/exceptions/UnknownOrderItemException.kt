/*
 * Source defaults to singular "order"; the reason always equals the class name.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownOrderItemException(source: String = "order"): CommonException(source, "UnknownOrderItemException")
