/*
 * Performs one refund on an Inpas terminal under the driver's mutex: run builds a tag-keyed
 * request map, sends it over owner.socket, checks the reply and turns it into a
 * PosDriverPaymentTransaction stored in the shared result reference. driver supplies the mutex,
 * the warning logger and completeExceptionallyAll, while owner supplies the socket, terminal id,
 * date format and info logger.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.toJavaLocalDateTime

import ru.lanterix.slf4j.info
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund

import kotlin.jvm.internal.Ref

/** Refund under the driver's mutex; any failure is converted to a [PosDriverException] and passed to completeExceptionallyAll. */
internal class InpasPosDriverRefundCancelableSynchronize(
    private val driver: InpasPosDriver,
    private val result: Ref.ObjectRef<PosDriverPaymentTransaction>,
    private val owner: InpasPosDriver,
    private val refund: PosDriverRefund,
    private val statusCallback: (String) -> Unit
) {
    /**
     * The order of the failure branches matters. TimeoutCancellationException is a
     * CancellationException, so a coroutine timeout is tested first and reported as no connection
     * rather than cancellation. SocketTimeoutException is not a SocketException, so it has its own
     * branch. Only a PosDriverException maps to itself, so only then is the "Convert" text left
     * out of the warning. If completeExceptionallyAll returns, getOrThrow rethrows the original e.
     */
    suspend fun run() {
        with(driver) {
            // The lock covers the request, the reply check and the error handling, so a coroutine
            // locking the same mutex waits until this refund has ended.
            mutex.withLock {
                // result.element is written only on success; on failure the converted exception is thrown.
                result.element = runCatching {
                    owner.logger.info { "refund in progress" }

                    mutableMapOf<Int, String>().apply {
                        this[0x19] = "29" // Код Функции
                        this[0x00] = refund.amount.toMoney() // Сумма операции
                        this[0x04] = 643.toString() // Код валюты RUR
                        this[0x1B] = owner.currentTerminalId() // Идентификация торговой точки
                        // A null optional field leaves its tag out of the map entirely.
                        refund.authorizationCode?.let { this[0x0D] = it } // Код авторизации
                        refund.rrn?.let { this[0x0E] = it } // RRN
                        refund.requestId?.let { this[0x1A] = it.toString() } // Номер запроса
                    }.let { owner.socket.request(it) }.also {
                        // Runs before throwExceptionIf, so statusCallback gets the advanced data
                        // even when that check then throws.
                        it.extractAdvancedData(statusCallback)
                        it.throwExceptionIf()
                    }.let {
                        // A missing 0x0D or 0x0E becomes an empty string, but 0x06 is required: if
                        // it is absent, !! throws NullPointerException, which the else branch maps
                        // to PosDriverProtocolException.
                        PosDriverPaymentTransaction(
                            printLines = it.extractPrintLines(),
                            authorizationCode = it[0x0D] ?: "",
                            rrn = it[0x0E] ?: "",
                            date = it[0x06]!!
                                .let { s -> owner.dateTimeFormat.parse(s) }
                                .toJavaLocalDateTime(),
                        )
                    }.also {
                        owner.logger.info { "refund result: $it" }
                    }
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
                            .also { converted ->
                                if (e == converted) driver.logger.warn(e)
                                else driver.logger.warn(e) { "Convert ($e) to ($converted)" }
                            }
                            .let { driver.completeExceptionallyAll(it) }
                    }
                    .getOrThrow()
            }
        }
    }
}
