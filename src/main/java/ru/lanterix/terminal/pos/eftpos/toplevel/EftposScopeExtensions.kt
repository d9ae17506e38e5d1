package ru.lanterix.terminal.pos.eftpos.toplevel

import kotlinx.coroutines.withTimeout
import ru.lanterix.terminal.pos.eftpos.exception.ErrorMessageException
import ru.lanterix.terminal.pos.eftpos.exception.UnexpectedMessageException
import ru.lanterix.terminal.pos.eftpos.exception.UnknownMessageException
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMsg
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ErrorMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.PrintLineMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.socket.EftposScope

/**
 * Получает с сокета сообщение соответствующее параметризованному типу либо возвращает null.
 * Если ни одно из представленных сообщений не подошло - кидает UnexpectedMessageException
 *
 * Ожидает сообщение не дольше timeout миллисекунд.
 */
suspend inline fun <reified T : EftposMessage> EftposScope.receiveNullableMsg(
    timeout: Long,
    other: (EftposMessage) -> Unit = { throw UnexpectedMessageException(it) },
): T? {
    // On expiry withTimeout throws TimeoutCancellationException rather than returning null. Null
    // comes back only when other returns normally.
    val m = withTimeout(timeout) { receive() }
    return when (m) {
        is ErrorMessage -> throw ErrorMessageException(m)
        is EftposMsg -> throw UnknownMessageException(m)
        is T -> m
        else -> null.also { other(m) }
    }
}

/**
 * Получает с сокета сообщение соответствующее параметризованному типу
 * Если получить такое сообщение не удалось - кидает UnexpectedMessageException
 *
 * Ожидает сообщение не дольше timeout миллисекунд.
 */
suspend inline fun <reified T : EftposMessage> EftposScope.receiveMsg(
    timeout: Long,
    other: (EftposMessage) -> Unit = { throw UnexpectedMessageException(it) },
): T {
    val m = withTimeout(timeout) { receive() }
    // ErrorMessage and EftposMsg are checked before T, so they are thrown even when T would also
    // match them.
    return when {
        m is ErrorMessage -> throw ErrorMessageException(m)
        m is EftposMsg -> throw UnknownMessageException(m)
        // If a custom other returns instead of throwing, the result is null and the trailing !!
        // then throws NullPointerException.
        m is T -> m
        else -> null.also { other(m) }
    }!!
}

/**
 * Ожидает получения сообщения на сокете.
 * Сообщения других типов передаются в other, ожидание продолжается.
 *
 * Каждое сообщение ожидается не дольше timeout миллисекунд.
 */
suspend inline fun <reified T : EftposMessage> EftposScope.awaitMsg(
    timeout: Long,
    other: (EftposMessage) -> Unit = {},
): T? {
    // The timeout applies to each message separately, so the total wait has no limit while other
    // messages keep arriving. The result is never null.
    while (true) {
        val m = withTimeout(timeout) { receive() }
        when {
            m is ErrorMessage -> throw ErrorMessageException(m)
            m is EftposMsg -> throw UnknownMessageException(m)
            m is T -> return m
            else -> null.also { other(m) }
        }
    }
}

/**
 * Производит обработку PrintLineMessage с очереди сокета
 * Если получим PrintLineMessage с флагом lastLine == true - обработка завершается
 */
suspend fun EftposScope.collectPrintLines(print: (PrintLineMessage) -> Unit) {
    var needReceive = true
    while (needReceive) {
        // Each line gets its own 10 000 ms limit. The line flagged lastLine is still printed
        // before the loop stops.
        when (val m = withTimeout(10_000) { receive() }) {
            is ErrorMessage -> throw ErrorMessageException(m)
            is EftposMsg -> throw UnknownMessageException(m)
            is PrintLineMessage -> {
                print(m)
                needReceive = !m.lastLine
            }
            else -> throw UnexpectedMessageException(m)
        }
    }
}

/**
 * Получает с сокета значения, полученные в PrintLineMessage
 */
suspend fun EftposScope.awaitPrintLines(
    print: (PrintLineMessage) -> Unit = {},
): List<String> {
    val collected = mutableListOf<String>()
    var needReceive = true
    while (needReceive) {
        when (val m = withTimeout(10_000) { receive() }) {
            is ErrorMessage -> throw ErrorMessageException(m)
            is EftposMsg -> throw UnknownMessageException(m)
            is PrintLineMessage -> {
                print(m)
                collected.add(m.line)
                // The lastLine line is collected too. Because print runs first, a line is not
                // collected if print throws.
                needReceive = !m.lastLine
            }
            else -> throw UnexpectedMessageException(m)
        }
    }
    return collected.toList()
}

/**
 * Получает с сокета значения, полученные в PrintLineMessage
 *
 * Возвращаемый список - фильтруется от пустых или состоящий только из пробелов строк
 */
suspend fun EftposScope.awaitPurePrintLines(
    print: (PrintLineMessage) -> Unit = {},
): List<String> {
    val collected = mutableListOf<String>()
    var needReceive = true
    while (needReceive) {
        when (val m = withTimeout(10_000) { receive() }) {
            is ErrorMessage -> throw ErrorMessageException(m)
            is EftposMsg -> throw UnknownMessageException(m)
            is PrintLineMessage -> {
                print(m)
                collected.add(m.line)
                needReceive = !m.lastLine
            }
            else -> throw UnexpectedMessageException(m)
        }
    }
    // Blank lines are removed only after collection, so print still receives them. If every line
    // is blank, the list is empty.
    return collected.toList().filter { it.isNotBlank() }
}
