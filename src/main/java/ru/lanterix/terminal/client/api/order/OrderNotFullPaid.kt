/*
 * Inverts the full-paid flag, so false (not fully paid) maps to true.
 */
package ru.lanterix.terminal.client.api.order

private object OrderNotFullPaid : (Boolean) -> Boolean {
    override fun invoke(orderFullPaid: Boolean): Boolean = !orderFullPaid
}
