package ru.lanterix.terminal.pos.eftpos

import ru.lanterix.terminal.pos.eftpos.toplevel.EftPosTopLevel

/**
 * Builds the driver over an EftPosTopLevel; terminalId is 0 when omitted.
 */
@Suppress("FunctionName") // Фабричная функция названа с большой буквы, как класс
fun EftposPosDriver(host: String, port: Int, terminalId: Long = 0) = EftposPosDriver(
    topLevel = EftPosTopLevel(
        host = host,
        port = port,
        terminalId = terminalId
    )
)
