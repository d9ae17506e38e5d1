/*
 * Wraps a list of shift request items from the orders package into one request.
 */
package ru.lanterix.terminal.common

import ru.lanterix.terminal.orders.OpenShiftRequestItem

data class OpenShiftsRequest(val items: List<OpenShiftRequestItem>)
