/*
 * Produces a full X report under the driver's mutex by calling owner.xReport with true as its
 * second argument and storing the returned print lines in the shared result reference. driver
 * supplies the lock, the warning logger and completeExceptionallyAll, while owner supplies xReport
 * and the info logger.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.withLock

import ru.lanterix.slf4j.info
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

import kotlin.jvm.internal.Ref

/** Full X report under the driver's mutex; any failure is converted to a [PosDriverException] and passed to completeExceptionallyAll. */
internal class InpasPosDriverXFullReportCancelableSynchronize(
    private val driver: InpasPosDriver,
    private val result: Ref.ObjectRef<PosDriverPrintLines>,
    private val owner: InpasPosDriver,
    private val statusCallback: (String) -> Unit
) {
    /**
     * A coroutine timeout is a CancellationException subtype, so its branch comes first and
     * reports no connection rather than cancellation. Only a PosDriverException maps to itself and
     * is logged without the "Convert" text. If completeExceptionallyAll returns, getOrThrow
     * rethrows the original e.
     */
    suspend fun run() {
        with(driver) {
            // Holding the mutex for the whole xReport call keeps other holders of this mutex
            // waiting until the report finishes or fails.
            mutex.withLock {
                // result.element is set only when xReport succeeds; on failure
                // completeExceptionallyAll throws the converted exception.
                result.element = runCatching {
                    owner.logger.info { "xFullReport in progress" }

                    // statusCallback is passed straight to xReport, and no request map is built
                    // here, so all terminal exchange happens inside that call.
                    owner.xReport(statusCallback, true)
                        .also { owner.logger.info { "xFullReport result: $it" } }
                }
                    .onFailure { e ->
                        (when (e) {
                            is SocketTimeoutException -> PosDriverNoConnectionException()
                            is SocketException -> PosDriverNoConnectionException()
                            is TimeoutCancellationException -> PosDriverNoConnectionException()
                            is ClosedReceiveChannelException -> PosDriverNoConnectionException()

                            is CancellationException -> PosDriverOperationCancelledException()

                            is PosDriverException -> e
                            else -> PosDriverProtocolException()
                        })
                            .also { if (e == it) driver.logger.warn(e) else driver.logger.warn(e) { "Convert ($e) to ($it)" } }
                            .let { driver.completeExceptionallyAll(it) }
                    }
                    .getOrThrow()
            }
        }
    }
}
