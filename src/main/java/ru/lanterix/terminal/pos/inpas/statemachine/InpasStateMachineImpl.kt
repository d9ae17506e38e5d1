/*
 * Runs one request/response exchange over an InpasSocket as a loop over State values: send the
 * request and await an acknowledgement, collect replies, decide whether to keep listening, then
 * build the result. A reply arrives either as a whole Message or as PartMessage pieces, kept in
 * separate locals and merged at the end. Disconnect is sent only after a timeout, and the loop
 * ends only by returning a field map or throwing.
 */
package ru.lanterix.terminal.pos.inpas.statemachine

import kotlinx.coroutines.withTimeoutOrNull
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Command
import ru.lanterix.terminal.pos.inpas.lowlevel.model.DamagedMessage
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Disconnect
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Failed
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Message
import ru.lanterix.terminal.pos.inpas.lowlevel.model.PartMessage
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Success
import ru.lanterix.terminal.pos.inpas.lowlevel.socket.InpasSocket

class InpasStateMachineImpl(logTag: String) : InpasStateMachine {
    private val logger = ru.lanterix.slf4j.Logger(logTag)

    override suspend fun process(inpasSocket: InpasSocket, message: Map<Int, String>) : Map<Int, String> {
        // All progress lives in these locals, so nothing carries over between calls.
        var state = State.Connected
        val messageParts = mutableListOf<PartMessage>()
        var fullMessage : Message? = null

        while (true) {
            logger.info { "State: $state" }

            when (state) {
                State.Connected -> {
                    inpasSocket.send(Message(message))
                    // Wait for the acknowledgement, up to three attempts
                    var command : Success? = null
                    // A reply that is not Success still uses up that attempt, because the cast
                    // yields null, so three 5-second waits allow about 15 seconds at most.
                    for (attempt in 0 until 3) {
                        command = withTimeoutOrNull(5000) {
                            inpasSocket.receive() as? Success
                        }
                        if (command != null) {
                            break
                        }
                    }
                    if (command == null) {
                        inpasSocket.send(Disconnect)
                        state = State.Disconnected
                    } else {
                        state = State.ReceivingMSG
                    }
                }
                State.ReceivingMSG -> {
                    // Each loop pass waits up to 45 seconds for any command, so every damaged or
                    // ignored reply restarts the wait.
                    val command : Command? = withTimeoutOrNull(45000) {
                        inpasSocket.receive()
                    }
                    when (command) {
                        null -> {
                            inpasSocket.send(Disconnect)
                            state = State.Disconnected
                        }
                        is Message -> {
                            fullMessage = command
                            inpasSocket.send(Success)
                            state = State.ReceivedMSG
                        }
                        is PartMessage -> {
                            messageParts.add(command)
                            inpasSocket.send(Success)
                            // A part whose header item 2 is "0" closes the sequence, and any other
                            // part keeps the machine receiving.
                            if (command.header[2] == "0") {
                                state = State.ReceivedMSG
                            }
                        }
                        is DamagedMessage -> {
                            // The state stays ReceivingMSG, so the next command is awaited.
                            inpasSocket.send(Failed)
                        }
                        else -> { }
                    }
                }
                State.ReceivedMSG -> {
                    if (fullMessage == null) {
                        if (messageParts.isNotEmpty()) {
                            state = State.Disconnected
                        } else {
                            throw IllegalStateException("Unknown state")
                        }
                    } else {
                        // When field 25 equals "21", this message is discarded and another is
                        // awaited; any other value finishes the exchange.
                        if (fullMessage!!.fields[25] == "21") {
                            fullMessage = null
                            state = State.ReceivingMSG
                        } else {
                            state = State.Disconnected
                        }
                    }
                }
                State.Disconnected -> {
                    if (messageParts.isNotEmpty()) {
                        // Merges the parts key by key: values are joined with ", " and a key
                        // missing from a part contributes an empty string, e.g. {1:"a"} and
                        // {1:"b",2:"c"} give {1:"a, b", 2:", c"}.
                        val keys = messageParts.flatMap { it.fields.keys }.toSet()
                        return buildMap {
                            for (key in keys) {
                                put(key, messageParts.joinToString { it.fields[key] ?: "" })
                            }
                        }
                    } else if (fullMessage != null) {
                        return fullMessage!!.fields
                    } else {
                        // Reached after an acknowledgement or receive timeout when nothing was
                        // collected.
                        throw IllegalStateException("Empty message")
                    }
                }
            }
        }
    }
}
