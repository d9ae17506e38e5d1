/*
 * Runs a payment while holding the driver's mutex. It sends a tag-keyed request over the socket,
 * checks the reply for errors, reports status through the callback and builds a transaction from
 * the reply's tags. The transaction is logged, stored in the caller's ref cell and returned. A
 * failure is mapped to a driver exception, logged and passed to completeExceptionallyAll, and
 * getOrThrow then rethrows, which leaves the ref unset.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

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
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal suspend fun InpasPosDriver.paymentSynchronized(
    payment: PosDriverPayment,
    statusCallback: (stringStatus: String) -> Unit,
    result: Ref.ObjectRef<PosDriverPaymentTransaction>,
) = mutex.withLock {
    result.element = runCatching {
        logger.info(PaymentInProgress)
        val amount = payment.amount.toMoney()
        val tag2 = currentTerminalId()
        // The request is keyed by integer tags: 0 holds the converted amount, 4 the code 643, 25
        // the value 1 and 27 the current terminal id.
        val requestData = mutableMapOf<Int, String>(
            25 to "1",
            0 to amount,
            4 to "643",
            27 to tag2,
        )

        // Tag 26 is added only when the payment carries a request id.
        payment.requestId?.also { requestId ->
            requestData[26] = requestId.toString()
        }

        val responseData = socket.request(requestData)

        responseData.throwExceptionIf()

        responseData.extractAdvancedData(statusCallback = statusCallback)

        val merchantContractText = responseData.extractPrintLines()

        // A missing RRN or authorisation-id tag becomes an empty string rather than a failure.
        val rrn = responseData[13] ?: ""
        val authorisationId = responseData[14] ?: ""

        // Tag 6 must be present: a missing tag throws NullPointerException, which the failure
        // handler maps to PosDriverProtocolException.
        val dateTimeString = responseData[6]!!

        // Text that does not match dateTimeFormat throws here and likewise ends as a protocol
        // exception.
        val transactionDateTime = dateTimeFormat.parse(dateTimeString)
            .toJavaLocalDateTime()

        val paymentTransaction = PosDriverPaymentTransaction(
            rrn,
            authorisationId,
            transactionDateTime,
            merchantContractText,
        )

        logger.info(PaymentResult(paymentTransaction))

        paymentTransaction
    }.onFailure { throwable ->
        // Map low-level failures to driver exceptions before failing pending operations
        val converted: PosDriverException = when (throwable) {
            is SocketTimeoutException,
            is SocketException,
            is TimeoutCancellationException,
            is ClosedReceiveChannelException,
            -> PosDriverNoConnectionException()

            is CancellationException -> PosDriverOperationCancelledException()
            is PosDriverException -> throwable
            else -> PosDriverProtocolException()
        }
        // A PosDriverException that passed through unchanged is logged as it is; a converted error
        // is logged with both types.
        if (throwable == converted) {
            logger.warn(throwable)
        } else if (logger.isWarnEnabled) {
            logger.warn(throwable, "Convert ($throwable) to ($converted)")
        }
        // Pending operations and this caller get the converted exception.
        completeExceptionallyAll(converted)
    }.getOrThrow()
}
