/*
 * Sends a cancel to the terminal inside cancelableSynchronize, so it holds the driver mutex, its
 * print lines end up in result.element, and a failure fails all queued jobs.
 */
package ru.lanterix.terminal.pos.inpas

import kotlin.jvm.internal.Ref
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal suspend fun InpasPosDriver.cancelBlock(
    result: Ref.ObjectRef<Any?>,
    cancel: PosDriverCancel,
    statusCallback: (PosDriverStatus) -> Unit
) = cancelableSynchronize(result) {
    logger.info(CancelInProgressMessage)
    val amount = cancel.amount.toMoney()
    val request = mutableMapOf(
        25 to "4",
        0 to amount,
        4 to "643",
        27 to currentTerminalId(),
        13 to cancel.authorizationCode
    ).apply {
        // Keys 14 and 26 are added only when rrn or requestId is non-null.
        cancel.rrn?.let { this[14] = it }
        cancel.requestId?.let { this[26] = it.toString() }
    }
    val response = socket.request(request)
    // Status goes to statusCallback before the response's error check.
    response.extractAdvancedData(statusCallback)
    response.throwExceptionIf()
    response.extractPrintLines().let { PosDriverPrintLines(it) }.also {
        logger.info(CancelResultMessage(it))
    }
}
