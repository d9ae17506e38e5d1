/*
 * Drives card-payment exchanges with an EFTPOS terminal over one socket connection, serving caller
 * requests one at a time in arrival order. request() queues the request with a deferred result and
 * its status callback, then starts the connection coroutine if none is active. That coroutine
 * resolves the terminal id once, then repeatedly takes the queue head, runs the matching message
 * exchange and completes its deferred, until the queue is empty. Each exchange sends one message,
 * reads replies under per-read timeouts, and publishes progress on a shared flow that is forwarded
 * to the current request's callback. Any failure of the connection coroutine fails every request
 * still queued.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.debug
import ru.lanterix.slf4j.error
import ru.lanterix.terminal.pos.eftpos.exception.CancellationException
import ru.lanterix.terminal.pos.eftpos.exception.ErrorMessageException
import ru.lanterix.terminal.pos.eftpos.exception.LoginException
import ru.lanterix.terminal.pos.eftpos.exception.UnexpectedMessageException
import ru.lanterix.terminal.pos.eftpos.exception.UnknownMessageException
import ru.lanterix.terminal.pos.eftpos.exception.UnsupportedRequest
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ConsoleMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.CreditMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMsg
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ErrorMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.FinalizeDayTotalsMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.FinalizeDayTotalsResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.FullReportMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.InitialResponseLoginFirstMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.InitialResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.LoginMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.LoginResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.PrintLineMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ReportMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ReversalMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.SaleMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.AuthResponseMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.socket.EftposScope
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
import ru.lanterix.terminal.pos.eftpos.toplevel.status.AuthResponseStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.ConnectingStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.ConsoleMessageStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.DisconnectedStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.InitResponseStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.PrintLineStatus
import ru.lanterix.terminal.pos.eftpos.toplevel.status.StatusCallback

/**
 * terminalId is mutable: 0 means not yet known and is replaced by the id the terminal reports at
 * login; it is also reset to 0 when the terminal asks for a login.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
public class EftPosTopLevel(
  private val host: String,
  private val port: Int,
  private var terminalId: Long,
  private val eftposSocket: EftposSocket,
  logTag: String
) {

  /**
   * The connection coroutine; a new one is launched only when this is null or no longer active.
   */
  private var socketJob: Job? = null
  internal val logger = Logger(logTag)
  /**
   * Serialises the terminal id lookup so concurrent callers do not each send a login.
   */
  private val termIdMutex = Mutex()
  /**
   * Connection coroutines run here on the IO dispatcher, apart from the callers' coroutines, so
   * cancelling a waiting caller does not stop the connection.
   */
  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Pending requests in arrival order, each with the deferred its caller awaits and its status
   * callback. The head stays queued while it is served and is removed only after its response, so
   * if the exchange throws it is still there to be failed.
   */
  internal val requests = ArrayDeque<Triple<Request, CompletableDeferred<Response>, (StatusCallback) -> Unit>>()
  /**
   * Status events for the request being served. It has no replay, so an event emitted while
   * nothing collects reaches no one.
   */
  internal val _statusCallback = MutableSharedFlow<StatusCallback>()

  /**
   * Suspends until the connection coroutine completes or fails this request's deferred; a failure
   * is logged and then rethrown to the caller.
   */
  public suspend fun request(request: Request, callback: (StatusCallback) -> Unit): Response {
    val def = CompletableDeferred<Response>()
    requests.addLast(Triple(request, def, callback))

    launchSocket()

    return def.runCatching { await() }
      .onFailure { logger.error(it) }
      .getOrThrow()
  }

  /**
   * Cancels the connection and waits for it to end first, so the serving loop can no longer touch
   * the queue, then fails every queued request with the package's CancellationException.
   */
  public suspend fun cancelRequests() {
    socketJob?.cancelAndJoin()
    completeExceptionallyRequests(CancellationException())
  }

  private fun launchSocket() {
    val job = socketJob
    // Fast path without the lock for an already running connection; the check is repeated under
    // the lock so two callers cannot both launch a coroutine.
    if (job != null && job.isActive) return
    synchronized(this) {
      val job2 = socketJob
      if (job2 == null || !job2.isActive) {
        socketJob = scope.launch {
          runCatching {
            _statusCallback.emit(ConnectingStatus)
            // Serve queued requests one by one while the connection is open
            eftposSocket.connect(host, port) {
              // Resolved before the first request so that request messages are built with a known
              // id.
              checkTerminalId(this)
              while (true) {
                // Peek, not remove: the entry must stay queued until it has a response.
                val (req, def, callback) = requests.firstOrNull() ?: break
                val response = request(this, req, callback)
                requests.removeFirst()
                def.complete(response)
              }
            }

            // Reached only when connect returns without throwing.
            _statusCallback.emit(DisconnectedStatus)
          }.onFailure { ex ->
            completeExceptionallyRequests(ex)
          }

          if (logger.isDebugEnabled) logger.debug("Exited")
        }
      }
    }
  }

  /**
   * Drains the whole queue, failing each deferred with ex; an empty queue does nothing.
   */
  private fun completeExceptionallyRequests(ex: Throwable) {
    while (true) {
      val (_, def, _) = requests.removeFirstOrNull() ?: break
      def.completeExceptionally(ex)
    }
  }

  /**
   * Builds each request's message with the current terminalId and picks its exchange. Sale,
   * Reversal and Credit share one exchange; DeviceInfo sends a LoginMessage; any other type throws
   * UnsupportedRequest.
   */
  private suspend fun request(scope: EftposScope, req: Request): Response {
    return when (req) {
      is Sale -> {
        val m = SaleMessage(terminalId, req.amount)
        saleOrCreditOrReversal(scope, m)
      }

      is DeviceInfo -> {
        val loginMsg = LoginMessage(terminalId)
        deviceInfo(scope, loginMsg)
      }

      is FullReport -> {
        val xmsg = FullReportMessage(terminalId)
        fullReport(scope, xmsg)
      }

      is Report -> {
        val xmsg = ReportMessage(terminalId)
        report(scope, xmsg)
      }

      is FinalizeDayTotals -> {
        val xmsg = FinalizeDayTotalsMessage(terminalId)
        finalizeDayTotals(scope, xmsg)
      }

      is Reversal -> {
        val m = ReversalMessage(terminalId, req.rrn, req.amount)
        saleOrCreditOrReversal(scope, m)
      }

      is Credit -> {
        val m = CreditMessage(terminalId, req.amount)
        saleOrCreditOrReversal(scope, m)
      }

      else -> throw UnsupportedRequest()
    }
  }

  /**
   * Runs one request while a child coroutine forwards each status event to this request's
   * callback. The collector is cancelled and joined before the result is returned, so later
   * requests' events do not reach this callback; if the request throws, coroutineScope cancels the
   * collector too.
   */
  internal suspend fun request(
    scope: EftposScope,
    req: Request,
    callback: (StatusCallback) -> Unit
  ): Response = coroutineScope {
    // Forward status updates to the callback while the request is running
    launch {
      _statusCallback.collect { callback(it) }
    }.run {
      val result = request(scope, req)
      cancelAndJoin()
      result
    }
  }

  /**
   * The unlocked check skips the mutex once the id is known; the check under the mutex stops a
   * second caller from repeating a lookup the first has just finished. The lookup sends
   * LoginMessage(0) and keeps the id from the login response.
   */
  internal suspend fun checkTerminalId(scope: EftposScope) {
    if (terminalId != 0L) return
    termIdMutex.withLock {
      if (terminalId == 0L) {
        val deviceInfoResponse = deviceInfo(scope, LoginMessage(0))
        terminalId = deviceInfoResponse.message.terminalId
      }
    }
  }

  /**
   * Sends the transaction, waits for the initial acknowledgement, then for the authorisation, then
   * collects the receipt lines.
   */
  private suspend fun saleOrCreditOrReversal(scope: EftposScope, message: EftposMessage): AuthResponse {
    scope.send(message)

    // Up to three reads; a login request from the terminal triggers a new terminal id lookup
    suspend fun waitForInitialMessage(attempt: Int = 0) {
      // Each read has its own 10 s limit; a timeout throws out of the whole exchange.
      val response = withTimeout(10000) { scope.receive() }
      // Order matters: ErrorMessage and EftposMsg are matched before the general non-EftposMessage
      // case.
      when (response) {
        is ErrorMessage -> throw ErrorMessageException(response)
        is EftposMsg -> throw UnknownMessageException(response)
        !is EftposMessage -> throw UnexpectedMessageException(response)
        is InitialResponseMessage -> {
          _statusCallback.emit(InitResponseStatus(response))
          return
        }

        is InitialResponseLoginFirstMessage -> {
          // Setting the id to 0 makes checkTerminalId log in again instead of returning early; the
          // transaction is not sent again here, the next read just waits for another initial
          // message.
          terminalId = 0L
          checkTerminalId(scope)
        }
      }

      // Any read that is not an initial response counts. Trace: attempt 0 gets a login request,
      // attempt 1 gets another message, attempt 2 also gets no initial response, and 2 > 1 throws
      // LoginException.
      if (attempt > 1) throw LoginException()

      waitForInitialMessage(attempt + 1)
    }

    waitForInitialMessage()

    // Waits for the authorisation: console messages are forwarded as status and other messages are
    // skipped, each read with a fresh 30 s limit, so the wait has no overall cap while messages
    // keep arriving.
    val authResponse = when (val response = withTimeout(30000) { scope.receive() }) {
      is ErrorMessage -> throw ErrorMessageException(response)
      is EftposMsg -> throw UnknownMessageException(response)
      is AuthResponseMessage -> response
      is ConsoleMessage -> {
        _statusCallback.emit(ConsoleMessageStatus(response))
        awaitAuth(scope)
      }

      else -> {
        awaitAuth(scope)
      }
    }

    _statusCallback.emit(AuthResponseStatus(authResponse))

    val printLineMessage = mutableListOf<String>()
    // Receipt lines arrive at up to 10 s each until one is flagged lastLine; any message other
    // than a print line aborts the exchange.
    while (true) {
      val nextMsg = withTimeout(10000) { scope.receive() }
      when (nextMsg) {
        is ErrorMessage -> throw ErrorMessageException(nextMsg)
        is EftposMsg -> throw UnknownMessageException(nextMsg)
        !is PrintLineMessage -> throw UnexpectedMessageException(nextMsg)
        else -> {
          _statusCallback.emit(PrintLineStatus(nextMsg))
          printLineMessage.add(nextMsg.line)
          if (nextMsg.lastLine) break
        }
      }
    }

    // Blank lines separate receipt sections. Example: lines A, B, blank, C, blank give [[A, B],
    // [C]], so the response gets [A, B] and [C]; a missing section becomes an empty list and
    // sections after the second are dropped.
    val messageParts = printLineMessage.split { it.isBlank() }

    return AuthResponse(
      authResponse,
      messageParts.firstOrNull().orEmpty(),
      messageParts.getOrNull(1).orEmpty()
    )
  }

  /**
   * Tail-recursive, so a long run of skipped messages runs as a loop instead of deepening the
   * stack.
   */
  private tailrec suspend fun awaitAuth(scope: EftposScope): AuthResponseMessage {
    val response = withTimeout(30000) { scope.receive() }
    return when (response) {
      is ErrorMessage -> throw ErrorMessageException(response)
      is EftposMsg -> throw UnknownMessageException(response)
      is AuthResponseMessage -> response
      is ConsoleMessage -> {
        _statusCallback.emit(ConsoleMessageStatus(response))
        awaitAuth(scope)
      }

      else -> awaitAuth(scope)
    }
  }

  /**
   * Sends the day-close message, waits for its response the same way awaitAuth waits for
   * authorisation, then collects the receipt lines with blank lines removed.
   */
  private suspend fun finalizeDayTotals(
    eftposScope: EftposScope,
    finalizeDayTotalsMsg: FinalizeDayTotalsMessage
  ): FinalizeDayTotalsResponse {
    eftposScope.send(finalizeDayTotalsMsg)

    suspend tailrec fun input(): FinalizeDayTotalsResponseMessage {
      val response = withTimeout(30000) { eftposScope.receive() }
      return when (response) {
        is ErrorMessage -> throw ErrorMessageException(response)
        is EftposMsg -> throw UnknownMessageException(response)
        is FinalizeDayTotalsResponseMessage -> response
        is ConsoleMessage -> {
          _statusCallback.emit(ConsoleMessageStatus(response))
          input()
        }


        else -> input()
      }
    }

    val res = input()

    val printLineMessage = mutableListOf<String>()
    while (true) {
      val nextMsg = withTimeout(10000) { eftposScope.receive() }
      when (nextMsg) {
        is ErrorMessage -> throw ErrorMessageException(nextMsg)
        is EftposMsg -> throw UnknownMessageException(nextMsg)
        !is PrintLineMessage -> throw UnexpectedMessageException(nextMsg)
        else -> {
          _statusCallback.emit(PrintLineStatus(nextMsg))
          printLineMessage.add(nextMsg.line)
          if (nextMsg.lastLine) break
        }
      }
    }

    return FinalizeDayTotalsResponse(res, printLineMessage.filterNot(String::isBlank))
  }

  /**
   * Reports have no separate response message: the print lines themselves are the result, read at
   * up to 10 s each until lastLine, with blank lines removed.
   */
  private suspend fun fullReport(
    eftposScope: EftposScope,
    xFullReportMsg: FullReportMessage
  ): FullReportResponse {
    eftposScope.send(xFullReportMsg)

    val printLineMessage = mutableListOf<String>()
    while (true) {
      val nextMsg = withTimeout(10000) { eftposScope.receive() }
      when (nextMsg) {
        is ErrorMessage -> throw ErrorMessageException(nextMsg)
        is EftposMsg -> throw UnknownMessageException(nextMsg)
        !is PrintLineMessage -> throw UnexpectedMessageException(nextMsg)
        else -> {
          _statusCallback.emit(PrintLineStatus(nextMsg))
          printLineMessage.add(nextMsg.line)
          if (nextMsg.lastLine) break
        }
      }
    }

    return FullReportResponse(printLineMessage.filterNot(String::isBlank))
  }

  /**
   * Same exchange as fullReport, for a ReportMessage.
   */
  private suspend fun report(eftposScope: EftposScope, xReportMsg: ReportMessage): ReportResponse {
    eftposScope.send(xReportMsg)

    val printLineMessage = mutableListOf<String>()
    while (true) {
      val nextMsg = withTimeout(10000) { eftposScope.receive() }
      when (nextMsg) {
        is ErrorMessage -> throw ErrorMessageException(nextMsg)
        is EftposMsg -> throw UnknownMessageException(nextMsg)
        !is PrintLineMessage -> throw UnexpectedMessageException(nextMsg)
        else -> {
          _statusCallback.emit(PrintLineStatus(nextMsg))
          printLineMessage.add(nextMsg.line)
          if (nextMsg.lastLine) break
        }
      }
    }

    return ReportResponse(printLineMessage.filterNot(String::isBlank))
  }

  /**
   * Reads exactly one reply within 30 s, which must be a LoginResponseMessage; checkTerminalId
   * also uses this with a zero id.
   */
  private suspend fun deviceInfo(
    scope: EftposScope,
    eftposMessage: EftposMessage
  ): DeviceInfoResponse {
    scope.send(eftposMessage)

    val re = withTimeout(30000) { scope.receive() }

    when (re) {
      is ErrorMessage -> throw ErrorMessageException(re)
      is EftposMsg -> throw UnknownMessageException(re)
      !is LoginResponseMessage -> throw UnexpectedMessageException(re)
      else -> return DeviceInfoResponse(re)
    }
  }

  // Splits the list into non-empty groups; elements matching the predicate act as separators and are dropped
  private fun <T> List<T>.split(predicate: (T) -> Boolean): List<List<T>> {
    val result = ArrayList<List<T>>()
    var current = ArrayList<T>()
    for (item in this) {
      if (!predicate(item)) {
        current.add(item)
        continue
      }
      // Only non-empty groups are flushed, so leading, trailing or repeated separators give no
      // empty groups, and an empty list gives an empty result.
      if (current.isNotEmpty()) {
        result.add(current.toList())
        current = ArrayList()
      }
    }
    // Flush the group after the last separator.
    if (current.isNotEmpty()) {
      result.add(current.toList())
    }
    return result
  }
}
