/*
 * Ignores the Boolean result, true or false, and always yields "ok".
 */
package ru.lanterix.terminal.client.api.order

internal class ReceiptCopyByNumberResponseMapper : Function1<Boolean, String> {
    override fun invoke(flag: Boolean): String {
        return "ok"
    }
}
