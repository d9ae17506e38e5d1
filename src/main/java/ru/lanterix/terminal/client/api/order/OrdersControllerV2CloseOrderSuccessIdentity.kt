/*
 * A predicate that passes only true, so filtering with it drops unpaid results.
 */
package ru.lanterix.terminal.client.api.order

object OrdersControllerV2CloseOrderSuccessIdentity : (Boolean) -> Boolean {
    override fun invoke(fullPaid: Boolean): Boolean = fullPaid
}
