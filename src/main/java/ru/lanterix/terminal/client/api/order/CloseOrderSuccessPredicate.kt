/*
 * Accepts every table order: invoke ignores its argument and always returns true.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument

object CloseOrderSuccessPredicate : (TableOrderDocument) -> Boolean {
  override fun invoke(tableOrder: TableOrderDocument): Boolean = true
}
