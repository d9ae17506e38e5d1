package com.galritec.nullterminatedstream.protocol.channel

import com.galritec.nullterminatedstream.protocol.model.ICommand
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

/**
 * Commands from the other side are received, commands to it are sent; close ends the connection.
 */
interface INullTermStreamChannel : ReceiveChannel<ICommand>, SendChannel<ICommand> {
    fun close()
}
