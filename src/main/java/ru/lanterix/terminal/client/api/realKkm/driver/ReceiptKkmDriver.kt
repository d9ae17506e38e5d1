package ru.lanterix.terminal.client.api.realKkm.driver

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReceiptResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

/**
 * A register that issues fiscal receipts (sale or return) in the name of a user.
 */
interface ReceiptKkmDriver {
    fun receipt(user: KkmDriverUser, receipt: KkmDriverReceipt, customerContactValue: String?): Mono<KkmDriverReceiptResult>
}
