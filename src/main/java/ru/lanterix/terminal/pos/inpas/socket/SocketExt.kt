/*
 * Factory functions that build an InpasStableSocket from a host and port, plus a request overload
 * that takes fields as pairs.
 */
package ru.lanterix.terminal.pos.inpas.socket

import ru.lanterix.terminal.pos.inpas.lowlevel.socket.InpasSocketBuilder
import ru.lanterix.terminal.pos.inpas.statemachine.InpasStateMachine

internal fun InpasStableSocket(
    host: String,
    port: Int,
    inpasSocketBuilder: InpasSocketBuilder,
    inpasStateMachine: InpasStateMachine,
    logTag: String,
): InpasStableSocket = InpasStableSocketImpl(host, port, inpasSocketBuilder, inpasStateMachine, logTag)

/**
 * Public entry point that creates the socket builder and the state machine with the same log tag.
 */
fun InpasStableSocket(
    host: String,
    port: Int,
    logTag: String,
): InpasStableSocket = InpasStableSocket(
    host,
    port,
    InpasSocketBuilder(logTag),
    InpasStateMachine(logTag),
    logTag
)

/**
 * When a key repeats among the pairs, toMap keeps the last value.
 */
suspend fun InpasStableSocket.request(
    vararg fields: Pair<Int, String>,
) = request(fields.toMap())
