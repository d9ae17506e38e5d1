/*
 * Builds an InpasPosDriver over an InpasStableSocket for the given host and port, using
 * InpasPrintDataCoderImpl and handing the same logTag to both socket and driver.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.inpas.print.InpasPrintDataCoderImpl
import ru.lanterix.terminal.pos.inpas.socket.InpasStableSocket

/** Создает экземпляр с [logTag] `inpas/$host:$port`. */
fun InpasPosDriver(host: String, port: Int): InpasPosDriver =
    InpasPosDriver(host, port, logTag = "inpas/$host:$port")

fun InpasPosDriver(host: String, port: Int, logTag: String): InpasPosDriver =
    InpasPosDriver(
        InpasStableSocket(host, port, logTag),
        InpasPrintDataCoderImpl,
        logTag,
    )
