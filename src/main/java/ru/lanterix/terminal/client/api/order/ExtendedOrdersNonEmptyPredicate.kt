/*
 * True when the list of extended order models has at least one element.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel

object ExtendedOrdersNonEmptyPredicate : (List<ExtendedOrderModel>) -> Boolean {
  override fun invoke(it: List<ExtendedOrderModel>): Boolean {
    return it.any()
  }
}
