/*
 * Plain Exception holding a reason string; the companion keeps one prebuilt shared instance.
 */
package ru.lanterix.terminal.client.api.order.exceptions

class OrderItemModifiersException(val reason: String): Exception() {
    companion object {
        val UnsatisfiedAppliedModifiers = OrderItemModifiersException("UnsatisfiedAppliedModifiers")
    }
}
