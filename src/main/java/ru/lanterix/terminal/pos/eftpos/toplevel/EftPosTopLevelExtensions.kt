/*
 * Gives EftPosTopLevel typed shortcuts for each kind of terminal operation, plus factory functions
 * that build it with a socket. Every operation funnels through requestStrict, which sends the
 * request via the untyped request call and narrows the Response to the type the caller expects.
 * Amount-based overloads only wrap their arguments in the matching request object and pass the
 * status callback through unchanged.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel

import ru.lanterix.terminal.pos.eftpos.exception.InternalUnexpectedEftposResponseException
import ru.lanterix.terminal.pos.eftpos.lowlevel.socket.EftposSocket
import ru.lanterix.terminal.pos.eftpos.toplevel.request.Credit
import ru.lanterix.terminal.pos.eftpos.toplevel.request.DeviceInfo
import ru.lanterix.terminal.pos.eftpos.toplevel.request.FinalizeDayTotals
import ru.lanterix.terminal.pos.eftpos.toplevel.request.FullReport
import ru.lanterix.terminal.pos.eftpos.toplevel.request.Report
import ru.lanterix.terminal.pos.eftpos.toplevel.request.Request
import ru.lanterix.terminal.pos.eftpos.toplevel.request.Reversal
import ru.lanterix.terminal.pos.eftpos.toplevel.request.Sale
import ru.lanterix.terminal.pos.eftpos.toplevel.response.AuthResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.response.DeviceInfoResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.response.FinalizeDayTotalsResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.response.FullReportResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.response.ReportResponse
import ru.lanterix.terminal.pos.eftpos.toplevel.response.Response
import ru.lanterix.terminal.pos.eftpos.toplevel.status.StatusCallback

/**
 * T is reified so the is-check is done at runtime; callback is noinline because it is handed on as
 * a value to request. Any other Response subtype makes it throw
 * InternalUnexpectedEftposResponseException carrying that response, so a caller never receives a
 * wrongly typed result.
 */
suspend inline fun <reified T : Response> EftPosTopLevel.requestStrict(request: Request, noinline callback: (StatusCallback) -> Unit = {}): T {
    val response = request(request, callback)
    if (response !is T) {
        throw InternalUnexpectedEftposResponseException(response)
    }
    return response
}

suspend fun EftPosTopLevel.sale(sale: Sale, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.requestStrict(sale, callback)
}

suspend fun EftPosTopLevel.sale(amount: Double, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.sale(Sale(amount), callback)
}

suspend fun EftPosTopLevel.reversal(reversal: Reversal, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.requestStrict(reversal, callback)
}

/**
 * amount and rrn go to the Reversal constructor in that order.
 */
suspend fun EftPosTopLevel.reversal(amount: Double, rrn: Long, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.reversal(Reversal(amount, rrn), callback)
}

suspend fun EftPosTopLevel.credit(credit: Credit, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.requestStrict(credit, callback)
}

suspend fun EftPosTopLevel.credit(amount: Double, callback: (StatusCallback) -> Unit = {}): AuthResponse {
    return this.credit(Credit(amount), callback)
}

/**
 * No callback is taken here, so requestStrict falls back to its empty default and status updates
 * are dropped.
 */
suspend fun EftPosTopLevel.deviceInfo(): DeviceInfoResponse {
    return this.requestStrict(DeviceInfo)
}

suspend fun EftPosTopLevel.fullReport(callback: (StatusCallback) -> Unit = {}): FullReportResponse {
    return this.requestStrict(FullReport, callback)
}

suspend fun EftPosTopLevel.report(callback: (StatusCallback) -> Unit = {}): ReportResponse {
    return this.requestStrict(Report, callback)
}

suspend fun EftPosTopLevel.finalizeDayTotals(callback: (StatusCallback) -> Unit = {}): FinalizeDayTotalsResponse {
    return this.requestStrict(FinalizeDayTotals, callback)
}

/**
 * The same logTag names both the EftposSocket and the top-level object; terminalId is 0 unless
 * given.
 */
fun EftPosTopLevel(host: String, port: Int, logTag: String, terminalId: Long = 0): EftPosTopLevel {
    return EftPosTopLevel(host, port, terminalId, EftposSocket(logTag), logTag)
}

fun EftPosTopLevel(host: String, port: Int, terminalId: Long = 0): EftPosTopLevel {
    // The tag comes from the endpoint, e.g. host "pos" and port 2000 give "eftpos/pos:2000".
    return EftPosTopLevel(host, port, "eftpos/$host:$port", terminalId)
}
