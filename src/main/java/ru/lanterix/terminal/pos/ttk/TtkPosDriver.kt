/*
 * Implements the generic POS driver operations on a payment terminal by building Request messages
 * and sending them through the low-level link. Every operation goes through tryRequest. It
 * forwards INF status texts to the caller's callback, waits for the reply whose message type
 * matches the request, maps transport failures to driver exceptions and turns non-approved replies
 * into declined or cancelled errors. Successful replies are then converted: receipts become print
 * lines, and DDMM/HHMM fields become a LocalDateTime. Every request takes its ern from one counter
 * shared by the instance.
 */
package ru.lanterix.terminal.pos.ttk

import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.util.logging.error
import java.net.ConnectException
import java.time.LocalDateTime
import kotlinx.coroutines.TimeoutCancellationException
import org.slf4j.LoggerFactory
import ru.lanterix.terminal.pos.driver.FullReportPosDriver
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverOperationDeclinedException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.RequestStatusPosDriver
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund

class TtkPosDriver internal constructor(host: String, port: Int, private val lowLevel: TtkPosLowLevel = TtkPosLowLevel(host, port)) :
    PosDriver, FullReportPosDriver, RequestStatusPosDriver {
    /**
     * Seeded from the clock and post-incremented per request, so the first request sends the seed
     * itself and each later one gets the next value.
     */
    private var ernNonFiscalNumber: Long = System.currentTimeMillis()

    override suspend fun disconnect() {
        lowLevel.disconnect()
    }

    override suspend fun deviceInfo(): PosDriverDeviceInfo {
        val response = tryRequest(
            Request(
                messageId = "SRV", ecrNumber = CLIENT_NUMBER, ern = ernNonFiscalNumber++, srvSubfunction = "6"
            ), null
        )
        // A missing terminalId throws here, outside tryRequest's exception mapping. deviceId is the
        // terminal id with the "ttk-" prefix.
        return PosDriverDeviceInfo(
            identifier = response.terminalId!!, deviceId = DEVICE_PREFIX + response.terminalId
        )
    }

    override suspend fun xReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        val response = tryRequest(
            Request(
                messageId = "SRV", ecrNumber = CLIENT_NUMBER, ern = ernNonFiscalNumber++, srvSubfunction = "6"
            ), statusCallback
        )
        // Null when the reply has no receipt.
        return PosDriverPrintLines(response.printLines())
    }

    override suspend fun xFullReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        val response = tryRequest(
            Request(
                messageId = "SRV", ecrNumber = CLIENT_NUMBER, ern = ernNonFiscalNumber++, srvSubfunction = "5"
            ), statusCallback
        )
        return PosDriverPrintLines(response.printLines())
    }

    override suspend fun zReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        val response = tryRequest(
            Request(
                messageId = "SRV", ecrNumber = CLIENT_NUMBER, ern = ernNonFiscalNumber++, srvSubfunction = "2"
            ), statusCallback
        )
        return PosDriverPrintLines(response.printLines())
    }

    /**
     * The amount is sent in minor units (×100), and toLong() truncates rather than rounds any
     * fraction. A missing authorizationId in the reply throws outside tryRequest's exception
     * mapping.
     */
    override suspend fun payment(payment: PosDriverPayment, statusCallback: (String) -> Unit): PosDriverPaymentTransaction {
        val response = tryRequest(
            Request(
                messageId = "PUR",
                ecrNumber = CLIENT_NUMBER,
                ern = ernNonFiscalNumber++,
                transactionAmount = (payment.amount * 100).toLong(),
                requestId = payment.requestId
            ), statusCallback
        )
        // Worked example: date 2503 and time 1407 give month 3, day 25 and 14:07. The year always
        // comes from the local clock.
        return PosDriverPaymentTransaction(
            authorizationCode = response.authorizationId!!, rrn = response.rrn?.toString(), date = try {
                // date is DDMM, time is HHMM
                LocalDateTime.of(LocalDateTime.now().year, (response.date!! % 100).toInt(), (response.date!! / 100).toInt(), (response.time!! / 100).toInt(), (response.time!! % 100).toInt())
            } catch (e: Throwable) {
                // A null date or time, or an impossible value such as day 31 in month 2, is caught
                // here, so a bad timestamp never fails the transaction and falls back to now.
                logger.error(e)
                LocalDateTime.now()
            }, printLines = response.printLines()
        )
    }

    /**
     * Sends the original rrn and authorization code back to the terminal. If rrn is not numeric,
     * toLong() throws before tryRequest runs, so that error is not mapped to a driver exception.
     */
    override suspend fun refund(refund: PosDriverRefund, statusCallback: (String) -> Unit): PosDriverPaymentTransaction {
        val response = tryRequest(
            Request(
                messageId = "REF",
                ecrNumber = CLIENT_NUMBER,
                ern = ernNonFiscalNumber++,
                transactionAmount = (refund.amount * 100).toLong(),
                rrn = refund.rrn?.toLong(),
                authorizationId = refund.authorizationCode,
                requestId = refund.requestId
            ), statusCallback
        )
        // Same date conversion and fallback as in payment.
        return PosDriverPaymentTransaction(
            authorizationCode = response.authorizationId!!, rrn = response.rrn?.toString(), date = try {
                // date is DDMM, time is HHMM
                LocalDateTime.of(LocalDateTime.now().year, (response.date!! % 100).toInt(), (response.date!! / 100).toInt(), (response.time!! / 100).toInt(), (response.time!! % 100).toInt())
            } catch (e: Throwable) {
                logger.error(e)
                LocalDateTime.now()
            }, printLines = response.printLines()
        )
    }

    /**
     * Voids by sending the amount, the rrn, the authorization code and the requestId under VOI.
     * Only the receipt is returned.
     */
    override suspend fun cancel(cancel: PosDriverCancel, statusCallback: (String) -> Unit): PosDriverPrintLines {
        val response = tryRequest(
            Request(
                messageId = "VOI",
                ecrNumber = CLIENT_NUMBER,
                ern = ernNonFiscalNumber++,
                transactionAmount = (cancel.amount * 100).toLong(),
                rrn = cancel.rrn?.toLong(),
                authorizationId = cancel.authorizationCode,
                requestId = cancel.requestId
            ), statusCallback
        )
        return PosDriverPrintLines(response.printLines())
    }

    /**
     * The lambda sees each incoming response. INF messages push their statusText to the callback,
     * and the lambda returns true only for a reply whose messageId equals the request's.
     */
    private suspend fun tryRequest(request: Request, statusCallback: ((String) -> Unit)?): Response {
        val response = try {
            lowLevel.send(request) { response ->
                if (response.messageId == "INF") {
                    if (response.statusText != null) statusCallback?.invoke(response.statusText)
                }
                response.messageId == request.messageId
            }.await()
        } catch (e: Throwable) {
            logger.error(e)
            // Connection refusals and timeouts become PosDriverNoConnectionException. Driver
            // exceptions pass through unchanged, and any other failure becomes
            // PosDriverProtocolException.
            throw when (e) {
                is ConnectException, is SocketTimeoutException, is TimeoutCancellationException -> PosDriverNoConnectionException()

                is PosDriverOperationCancelledException, is PosDriverOperationDeclinedException, is PosDriverNoConnectionException -> e

                else -> PosDriverProtocolException()
            }
        }
        val printLines = response.printLines()
        // For example, code 05 with host text X gives "(05) X". If the host text is null, the
        // exception message is null.
        val message = response.visualHostResponse?.let { "(${response.responseCode}) $it" }
        when {
            response.approve != null -> {
                if (response.approve != "Y") throw PosDriverOperationDeclinedException(message, printLines)
            }

            response.responseCode == null -> throw PosDriverOperationCancelledException(message, printLines)

            response.responseCode != "00" -> throw PosDriverOperationDeclinedException(message, printLines)
        }
        return response
    }

    /**
     * Sends an SRV request carrying "12" and the requestId, then builds the transaction from the
     * reply exactly as payment does.
     */
    override suspend fun requestStatus(requestId: Int, statusCallback: (String) -> Unit): PosDriverPaymentTransaction {
        val response = tryRequest(
            Request(
                "SRV", CLIENT_NUMBER, ernNonFiscalNumber++, null, null, null, null, null, "12", null, null, null, requestId
            ), statusCallback
        )
        return PosDriverPaymentTransaction(
            authorizationCode = response.authorizationId!!, rrn = response.rrn?.toString(), date = try {
                // date is DDMM, time is HHMM
                LocalDateTime.of(LocalDateTime.now().year, (response.date!! % 100).toInt(), (response.date!! / 100).toInt(), (response.time!! / 100).toInt(), (response.time!! % 100).toInt())
            } catch (e: Throwable) {
                logger.error(e)
                LocalDateTime.now()
            }, printLines = response.printLines()
        )
    }

    companion object {
        /**
         * Sent as ecrNumber on every request. DEVICE_PREFIX is prepended to the terminal id to
         * form deviceId.
         */
        private const val CLIENT_NUMBER = "QRTTK"
        private const val DEVICE_PREFIX = "ttk-"
        private val logger = LoggerFactory.getLogger(this::class.simpleName)
    }
}
