/*
 * Boolean negation as a function object, used to invert an existence check.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

internal object OnlineOfferToOrderNegate : Function1<Boolean, Boolean> {
    override fun invoke(b: Boolean): Boolean = !b
}
