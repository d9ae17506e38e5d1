/*
 * Reason is fixed to the class name; the source can be overridden and defaults to "order".
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class ProcessOrderException(source: String = "order"): CommonException(source, "ProcessOrderException")
