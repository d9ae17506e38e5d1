/*
 * Runs a Z report by sending a single socket request under the driver's mutex and turning the
 * response's print lines into PosDriverPrintLines stored in the caller's reference. Any failure is
 * mapped to a driver exception, logged and passed to completeExceptionallyAll, and then the
 * original throwable is rethrown by getOrThrow.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.withLock

import ru.lanterix.slf4j.info
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.inpas.socket.request

/**
 * Выполняет Z-отчет под [mutex] и записывает строки печати в [result];
 * при ошибке вызывает [completeExceptionallyAll] и пробрасывает ошибку.
 */
internal suspend fun InpasPosDriver.zReportCancelableSynchronized(
    statusCallback: (String) -> Unit,
    result: Ref.ObjectRef<in PosDriverPrintLines>,
) {
    // withLock releases the mutex on both success and failure, and result.element is assigned only
    // when getOrThrow returns.
    mutex.withLock {
        result.element = runCatching {
            logger.info(InpasPosDriverZReport3Progress)
            // The request is built from field-number/value pairs: field 25 carries the literal
            // "59" and field 27 carries the current terminal id.
            val request = socket.request(
                25 to "59",
                27 to currentTerminalId(),
            )
            // throwExceptionIf runs before anything is extracted, so a response that makes it
            // throw yields no print lines.
            request.throwExceptionIf()
            // statusCallback is handed only to extractAdvancedData, which runs before the print
            // lines are read.
            request.extractAdvancedData(statusCallback)
            val lines = PosDriverPrintLines(request.extractPrintLines())
            lines.also { logger.info(InpasPosDriverZReport3Result(it)) }
        }.onFailure { error ->
            val clientError = when (error) {
                is SocketTimeoutException, is SocketException, is TimeoutCancellationException,
                is ClosedReceiveChannelException,
                                       -> PosDriverNoConnectionException()
                is CancellationException -> PosDriverOperationCancelledException()
                is PosDriverException    -> error
                else                     -> PosDriverProtocolException()
            }
            when {
                // Only a PosDriverException passes through as the same instance, so this line logs
                // it plainly. Any other error, for example a TimeoutCancellationException, which
                // matches the connection branch before the CancellationException branch, is logged
                // as converted.
                error == clientError -> logger.warn(error)
                else                 -> logger.warn(error) { "Convert ($error) to ($clientError)" }
            }
            // Fails all waiters and this caller with the mapped error.
            completeExceptionallyAll(clientError)
        }.getOrThrow()
    }
}
