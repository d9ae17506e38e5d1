/*
 * Discards the ATOL response and always yields "ok" as a fixed acknowledgement.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse

internal class LastReceiptCopyResponseMapper : Function1<AtolResponse, String> {
    override fun invoke(response: AtolResponse): String {
        return "ok"
    }
}
