/*
 * Exposes an accessor that builds a new empty channel on every read.
 */
package com.galritec.nullterminatedstream.protocol.channel

val emptyNullTermStreamChannel: INullTermStreamChannel
    get() =
        EmptyNullTermStreamChannel()
