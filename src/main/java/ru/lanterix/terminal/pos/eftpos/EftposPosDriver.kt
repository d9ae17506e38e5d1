/*
 * Adapts an EftPosTopLevel terminal protocol to the PosDriver and FullReportPosDriver interfaces.
 * Each operation runs its top-level call inside processExceptions and forwards only
 * console-message statuses to the caller's callback through processStatus. It then turns the
 * protocol response into driver payloads. Sale, credit and reversal responses pass through
 * validate, which throws a device error carrying both receipts unless the response code is "00".
 * Any throwable that escapes is mapped to a PosDriverException subtype, logged and rethrown.
 */
package ru.lanterix.terminal.pos.eftpos

import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.pos.driver.FullReportPosDriver
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.PosDriverDeviceErrorException
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.PosDriverNoConnectionException
import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.driver.PosDriverProtocolException
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund
import ru.lanterix.terminal.pos.eftpos.exception.CancellationException
import ru.lanterix.terminal.pos.eftpos.exception.ErrorMessageException
import ru.lanterix.terminal.pos.eftpos.toplevel.EftPosTopLevel
import ru.lanterix.terminal.pos.eftpos.toplevel.credit
import ru.lanterix.terminal.pos.eftpos.toplevel.deviceInfo
import ru.lanterix.terminal.pos.eftpos.toplevel.finalizeDayTotals
import ru.lanterix.terminal.pos.eftpos.toplevel.fullReport
import ru.lanterix.terminal.pos.eftpos.toplevel.report
import ru.lanterix.terminal.pos.eftpos.toplevel.reversal
import ru.lanterix.terminal.pos.eftpos.toplevel.sale
import ru.lanterix.terminal.pos.eftpos.toplevel.response.AuthResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.status.ConsoleMessageStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.StatusCallback

class EftposPosDriver(private val topLevel: EftPosTopLevel) : PosDriver, FullReportPosDriver {

    private val logger: Logger = LoggerFactory.getLogger(EftposPosDriver::class.java)

    override suspend fun disconnect() {
        // Disconnecting only cancels outstanding topLevel requests, and it is not wrapped in
        // processExceptions, so a failure here reaches the caller unmapped.
        topLevel.cancelRequests()
    }

    override suspend fun xFullReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        return processExceptions {
            val response = topLevel.fullReport { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            // Report payloads use two receipt slots: the first is always empty and the second
            // holds the report lines, so a three-line report yields [[], [l1, l2, l3]].
            PosDriverPrintLines(listOf(emptyList(), response.lines))
        }
    }

    override suspend fun deviceInfo(): PosDriverDeviceInfo {
        return processExceptions {
            val response = topLevel.deviceInfo()
            val terminalId = response.message.terminalId.toString()
            // The device name is the terminal id with an "eftpos-" prefix, so terminal id 1234
            // yields id "1234" and name "eftpos-1234".
            PosDriverDeviceInfo(terminalId, "eftpos-$terminalId")
        }
    }

    override suspend fun xReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        return processExceptions {
            val response = topLevel.report { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            PosDriverPrintLines(listOf(emptyList(), response.lines))
        }
    }

    override suspend fun zReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        return processExceptions {
            val response = topLevel.finalizeDayTotals { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            PosDriverPrintLines(listOf(emptyList(), response.lines))
        }
    }

    override suspend fun payment(
        payment: PosDriverPayment,
        statusCallback: (String) -> Unit
    ): PosDriverPaymentTransaction {
        return processExceptions {
            val response = topLevel.sale(payment.amount) { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            // The receipts are built before validate, client copy first and cashier copy second,
            // so a declined sale still hands both copies to the caller through the thrown
            // exception.
            val printLines = listOf(response.client, response.cashier)
            validate(response, printLines)
            PosDriverPaymentTransaction(
                authorizationCode = response.authData.confirmationCode,
                rrn = response.authData.uniqueReferenceNumber.toString(),
                date = response.authData.dateTime,
                printLines = printLines
            )
        }
    }

    override suspend fun refund(
        refund: PosDriverRefund,
        statusCallback: (String) -> Unit
    ): PosDriverPaymentTransaction {
        return processExceptions {
            val response = topLevel.credit(refund.amount) { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            validate(response, listOf(response.client, response.cashier))
            // Unlike payment, a refund transaction reports an empty authorization code rather than
            // the response's confirmation code.
            PosDriverPaymentTransaction(
                authorizationCode = "",
                rrn = response.authData.uniqueReferenceNumber.toString(),
                date = response.authData.dateTime,
                printLines = listOf(response.client, response.cashier)
            )
        }
    }

    override suspend fun cancel(cancel: PosDriverCancel, statusCallback: (String) -> Unit): PosDriverPrintLines {
        return processExceptions {
            // A null or non-numeric RRN makes requireNotNull throw IllegalArgumentException.
            // processExceptions maps that to PosDriverProtocolException, so the message text given
            // here does not reach the caller.
            val rrn = requireNotNull(cancel.rrn?.toLongOrNull()) {
                "RRN has to be 12 numbers"
            }
            val response = topLevel.reversal(cancel.amount, rrn) { status ->
                processStatus(status)?.let {
                    statusCallback(it)
                }
            }
            validate(response, listOf(response.client, response.cashier))
            PosDriverPrintLines(listOf(response.client, response.cashier))
        }
    }

    private fun processStatus(status: StatusCallback): String? {
        // Only ConsoleMessageStatus carries text for the operator; every other status kind yields
        // null and is dropped by the ?.let in each caller.
        return if (status is ConsoleMessageStatus) status.msg.message else null
    }

    private fun validate(authResponse: AuthResponse, printLines: List<List<String>>) {
        // "00" is the only accepted code. Any other code, for example "05" with message
        // "Declined", throws with the message "(05) Declined" and the receipts passed in.
        if (authResponse.authData.responseCode != "00") {
            throw PosDriverDeviceErrorException(
                message = "(${authResponse.authData.responseCode}) ${authResponse.authData.message}",
                printLines = printLines
            )
        }
    }

    // Runs the block and maps any failure to a PosDriverException, logging the mapping.
    private inline fun <T> processExceptions(block: () -> T): T {
        // Because the function is inline, the block's body is copied into the suspend caller,
        // which lets the block call suspend topLevel methods.
        return try {
            block()
        } catch (e: Throwable) {
            // The branches are checked in order. Network and timeout failures become no-connection
            // errors, and the protocol's CancellationException becomes an operation-cancelled
            // error. ErrorMessageException becomes a device error without receipts. Driver
            // exceptions, including those from validate and requireNotNull's
            // IllegalArgumentException aside, pass through as they are, while anything else
            // becomes a protocol error.
            val mapped: PosDriverException = when (e) {
                is ConnectException,
                is SocketTimeoutException,
                is TimeoutCancellationException -> PosDriverNoConnectionException()
                is CancellationException -> PosDriverOperationCancelledException()
                is ErrorMessageException -> PosDriverDeviceErrorException(e.message ?: e.toString())
                is PosDriverException -> e
                else -> PosDriverProtocolException()
            }
            // The mapped value equals the original only when it was already a PosDriverException.
            // In that case the exception alone is logged; otherwise the log records both the
            // original and the mapped exception.
            if (mapped != e) {
                if (logger.isWarnEnabled) {
                    logger.warn(mapped, "Mapping throwable: $e\nInto: $mapped")
                }
            } else {
                logger.warn(mapped)
            }
            // The mapped exception is rethrown, so callers only ever see PosDriverException
            // subtypes from the wrapped operations.
            throw mapped
        }
    }
}
