/*
 * Wraps a list of shift response items from the orders package.
 */
package ru.lanterix.terminal.common

import ru.lanterix.terminal.orders.OpenShiftResponseItem

data class OpenShiftsResponse(val items: List<OpenShiftResponseItem>)
