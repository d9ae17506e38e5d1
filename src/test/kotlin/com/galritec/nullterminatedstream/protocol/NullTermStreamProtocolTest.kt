/*
 * Checks the protocol over a real loopback socket. The test plays the peer: it reads the frame the
 * channel sends, then writes frames for the channel to receive.
 */
package com.galritec.nullterminatedstream.protocol

import com.galritec.nullterminatedstream.protocol.model.DisplayLogCommand
import com.galritec.nullterminatedstream.protocol.model.Input
import com.galritec.nullterminatedstream.protocol.model.Log
import com.galritec.nullterminatedstream.protocol.model.PerformInputCommand
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F2: commands travel both ways over TCP as NUL-terminated JSON; a malformed frame is skipped. */
@RunWith(RobolectricTestRunner::class)
class NullTermStreamProtocolTest {
    @Test
    fun commandsTravelBothWays() = runBlocking {
        val loopback = InetAddress.getLoopbackAddress()
        // Port 0 takes a free port, and a backlog of 1 lets the channel's connection wait until
        // the accept below.
        ServerSocket(0, 1, loopback).use { server ->
            val channel = NullTermStreamProtocol.Default.connect(loopback.hostAddress!!, server.localPort)
            server.accept().use { client ->
                withTimeout(10_000) {
                    channel.send(DisplayLogCommand("terminal", "support", Log("hello")))
                    // Reads up to the first NUL byte; takeWhile also stops at -1, the end of the
                    // stream.
                    val frame = generateSequence { client.getInputStream().read() }
                        .takeWhile { it > 0 }.map(Int::toByte).toList().toByteArray()
                    val json = Json.parseToJsonElement(frame.decodeToString()).jsonObject
                    assertEquals("displayLog", json["command"]!!.jsonPrimitive.content)
                    assertEquals("hello", json["log"]!!.jsonObject["text"]!!.jsonPrimitive.content)

                    // The malformed frame comes first, so receiving the valid one shows that the
                    // channel skipped the bad frame and kept reading.
                    client.getOutputStream().write(
                        ("{not json}\u0000{\"command\":\"performInput\",\"source\":\"support\"," +
                            "\"destination\":\"terminal\",\"input\":{\"text\":\"a\"}}\u0000").toByteArray()
                    )
                    // The constructor takes the source first, then the destination, as the JSON
                    // fields written above show.
                    assertEquals(PerformInputCommand("support", "terminal", Input("a")), channel.receive())
                }
            }
            // Closed after the peer socket, which use has already closed.
            channel.close()
        }
    }
}
