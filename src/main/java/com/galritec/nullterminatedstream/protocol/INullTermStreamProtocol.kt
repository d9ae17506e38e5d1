/*
 * Declares a suspending connect that turns an IP address and port into a channel.
 */
package com.galritec.nullterminatedstream.protocol

import com.galritec.nullterminatedstream.protocol.channel.INullTermStreamChannel

interface INullTermStreamProtocol {
    suspend fun connect(ip: String, port: Int): INullTermStreamChannel
}
