/*
 * Drives a POS terminal over a socket: requests are built from numbered key–value pairs, and
 * replies come back as maps keyed by number that are turned into report print lines, transaction
 * results and status messages. Each public operation logs its call, passes a result holder to a
 * helper and returns what the helper stored there. Operations run through cancelableSynchronize
 * take the shared mutex one at a time, each inside its own job registered in a shared set. That
 * set lets disconnect cancel every operation and lets one failure fail all the others. The socket
 * is closed when the last registered job finishes, on any failure and on disconnect, and the
 * terminal id is fetched once and then cached.
 */
package ru.lanterix.terminal.pos.inpas

import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.debug
import ru.lanterix.slf4j.info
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
import ru.lanterix.terminal.pos.inpas.print.InpasPrintDataCoder
import ru.lanterix.terminal.pos.inpas.socket.InpasStableSocket
import ru.lanterix.terminal.pos.inpas.socket.request

class InpasPosDriver(
    internal val socket: InpasStableSocket,
    private val inpasPrintDataCoder: InpasPrintDataCoder,
    logTag: String
) : PosDriver, FullReportPosDriver {

    internal val logger = Logger(logTag)

    // Набор задач, для отмены по запросу
    internal val jobs = mutableSetOf<CompletableJob>()

    // Блокировка для последовательного выполнения операций
    internal val mutex = Mutex()

    // ID терминала
    private var terminalId: String? = null

    // Формат даты
    internal val dateTimeFormat = LocalDateTime.Format(DateTimeFormatInit)

    /**
     * Cancels every registered operation, including ones still waiting for the lock, and closes
     * the current socket.
     */
    override suspend fun disconnect() {
        logger.info { "disconnect" }
        cancelAll()
    }

    override suspend fun deviceInfo(): PosDriverDeviceInfo {
        logger.info { "deviceInfo" }
        // The helper stores its result in this holder, and the element is read after the helper
        // returns.
        val result = Ref.ObjectRef<PosDriverDeviceInfo>()
        deviceInfoSynchronized(result)
        return result.element
    }

    internal suspend fun xReport(statusCallback: (String) -> Unit, full: Boolean): PosDriverPrintLines {

        // Отправка запроса и получение ответа
        val response = socket.request(
            25 to "63",
            27 to currentTerminalId(),
            65 to if (full) "21" else "20"
        )

        // Извлечение расширенных данных
        response.extractAdvancedData(statusCallback)

        // Формирование ответа
        return PosDriverPrintLines(response.extractPrintLines())
    }

    override suspend fun xReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        logger.info { "xReport" }
        val result = Ref.ObjectRef<PosDriverPrintLines>()
        xReportCancelableSynchronized(statusCallback, result)
        return result.element
    }

    override suspend fun xFullReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        logger.info { "xFullReport" }
        val result = Ref.ObjectRef<PosDriverPrintLines>()
        InpasPosDriverXFullReportCancelableSynchronize(this, result, this, statusCallback).run()
        return result.element
    }

    override suspend fun zReport(statusCallback: (String) -> Unit): PosDriverPrintLines {
        logger.info { "zReport" }
        val result = Ref.ObjectRef<PosDriverPrintLines>()
        zReportCancelableSynchronized(statusCallback, result)
        return result.element
    }

    override suspend fun payment(
        payment: PosDriverPayment,
        statusCallback: (String) -> Unit
    ): PosDriverPaymentTransaction {
        logger.info { "payment: $payment" }
        val result = Ref.ObjectRef<PosDriverPaymentTransaction>()
        paymentSynchronized(payment, statusCallback, result)
        return result.element
    }

    override suspend fun refund(
        refund: PosDriverRefund,
        statusCallback: (String) -> Unit
    ): PosDriverPaymentTransaction {
        logger.info { "refund: $refund" }
        val result = Ref.ObjectRef<PosDriverPaymentTransaction>()
        InpasPosDriverRefundCancelableSynchronize(this, result, this, refund, statusCallback).run()
        return result.element
    }

    override suspend fun cancel(cancel: PosDriverCancel, statusCallback: (String) -> Unit): PosDriverPrintLines {
        logger.info { "cancel: $cancel" }
        // The holder is typed Any?, so the element is cast on return; a null or
        // non-PosDriverPrintLines value makes the cast throw.
        val result = Ref.ObjectRef<Any?>()
        cancelBlock(result, cancel, statusCallback)
        return result.element as PosDriverPrintLines
    }

    internal suspend fun getTerminalId(): String {
        val response = socket.request(
            25 to "26"
        )
        // A reply lacking key 27 makes the non-null assertion throw NullPointerException, which
        // processException maps to PosDriverProtocolException when this runs inside it.
        val terminalId = response[27]!!
        this.terminalId = terminalId
        logger.debug { "terminalId: $terminalId" }
        return terminalId
    }

    internal suspend fun currentTerminalId(): String {
        // A request is sent only while nothing is cached.
        return terminalId ?: getTerminalId()
    }

    private suspend inline fun <T> cancelableSynchronize(crossinline block: suspend () -> T): T {

        // Создание дочерней задачи
        val job = Job(coroutineContext[Job])

        // Пополнение списка задач для возможности отмены
        jobs.add(job)

        // Вызов функции в синхронизированном контексте
        logger.info { "Synchronized operation started, jobs: ${jobs.size}" }
        // Running inside the job lets cancelAll and completeExceptionallyAll stop this block, even
        // while it waits for the mutex.
        val data = withContext(job) {
            mutex.withLock {
                processException { block() }
            }
        }
        job.complete()

        // Удаление задачи
        jobs.remove(job)

        // Если больше не осталось задач
        // закрываем текущий сокет
        if (jobs.size == 0) {
            // Only the last operation to finish closes the socket, so queued operations reuse it.
            // If block throws, this point is not reached, and completeExceptionallyAll clears the
            // set and closes the socket instead.
            socket.closeCurrentSocket()
        }

        // Возврат данных
        logger.info { "Synchronized operation finished, jobs: ${jobs.size}" }
        return data
    }

    private inline fun <T> processException(block: () -> T): T {
        // runCatching catches every Throwable, cancellation included. TimeoutCancellationException
        // is itself a CancellationException, so its branch must come first for a timeout to map to
        // no connection rather than to a cancelled operation.
        return runCatching(block)
            .onFailure { exception ->

                // Конвертация общей ошибки
                val newException = when (exception) {
                    is SocketTimeoutException,
                    is SocketException,
                    is TimeoutCancellationException,
                    is ClosedReceiveChannelException -> PosDriverNoConnectionException()

                    is CancellationException -> PosDriverOperationCancelledException()
                    is PosDriverException -> exception
                    else -> PosDriverProtocolException()
                }

                // Логирование и завершение операций с ошибкой
                if (exception == newException) {
                    // Driver exceptions pass through unchanged and are logged as they are;
                    // anything else is logged together with its mapping.
                    logger.warn(exception)
                } else {
                    logger.warn(exception) { "Convert ($exception) to ($newException)" }
                }
                // Never returns: it fails every registered job and throws newException, so
                // getOrThrow is reached only on success.
                completeExceptionallyAll(newException)
            }
            .getOrThrow()
    }

    private fun cancelAll() {
        // Jobs end with plain cancellation here; an operation cancelled while inside
        // processException surfaces as PosDriverOperationCancelledException.
        socket.closeCurrentSocket()
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    // The caller gets the same mapped exception as the queued operations.
    internal fun completeExceptionallyAll(exception: Throwable): Nothing {
        socket.closeCurrentSocket()
        jobs.forEach { it.completeExceptionally(exception) }
        jobs.clear()
        // Throwing gives the function its Nothing type, which lets processException use it as the
        // final step of failure handling.
        throw exception
    }

    internal fun Double.toMoney(): String {
        // Converts to minor units: 12.5 gives 1250.0 and then "1250". Rounding to nearest absorbs
        // products that land a hair off a whole number.
        return (this * 100).roundToLong().toString()
    }

    internal fun Map<Int, String>.extractPrintLines(): List<List<String>>? {
        // A missing or blank key 90 yields null without calling the decoder.
        return this[90]
            ?.takeIf { it.isNotBlank() }
            ?.let { inpasPrintDataCoder.decode(it) }
            ?.let { receivedData ->
                val customerLines = receivedData[0xdf.toByte()].orEmpty()
                // With both sections present the result lists customer lines first, then merchant
                // lines; with one present it is a single list; with neither it is null.
                val merchantLines = receivedData[0xda.toByte()].orEmpty()
                if (customerLines.isNotBlank() && merchantLines.isNotBlank()) {
                    listOf(
                        customerLines.printLines(),
                        merchantLines.printLines()
                    )
                } else if (customerLines.isNotBlank()) {
                    listOf(customerLines.printLines())
                } else if (merchantLines.isNotBlank()) {
                    listOf(merchantLines.printLines())
                } else {
                    null
                }
            }
    }


    private fun String.printLines(): List<String> {
        // Trimming the whole text drops leading and trailing blank lines but keeps blank lines in
        // between.
        return trim().lines()
    }

    internal fun Map<Int, String>.extractAdvancedData(statusCallback: (String) -> Unit) {
        val code = this[15]
        val message = this[19]
        if (code != null && message != null) {
            // For example, key 15 "05" and key 19 "Declined" produce "(05) Declined".
            statusCallback("($code) $message")
        }
    }

    @Throws(PosDriverDeviceErrorException::class)
    internal fun Map<Int, String>.throwExceptionIf() {
        // Only the value "1" at key 39 counts as success; anything else, including a missing key,
        // throws.
        if (this[39] == "1") {
            return
        }
        // Known values get fixed messages; other values fall back to the text at key 19, then to a
        // generic message.
        val message = when (this[39]) {
            "0" -> "Неопределенный статус. Транзакция не выполнена."
            "16" -> "Отказано. Транзакция проведена, но ее одобрение не получено."
            "34" -> "Нет соединения."
            "53" -> "Операция прервана."
            else -> this[19] ?: "Неизвестная ошибка"
        }
        val code = this[15]
        // With key 15 "05" and key 39 "34", the message becomes "(05) Нет соединения."; without
        // key 15 the bare message is used.
        val fullMessage = code?.let { "($it) $message" } ?: message
        // Print lines decoded from the failed reply are attached to the exception, or null when
        // none were decoded.
        throw PosDriverDeviceErrorException(
            message = fullMessage,
            printLines = this.extractPrintLines()
        )
    }
}
