/*
 * Request that wraps one Preorder; it is a plain class, so it has no data-class equality or copy.
 */
package ru.lanterix.terminal.common

import ru.lanterix.terminal.orders.Preorder

class SyncPreorderRequest(
    val preorder: Preorder
)
