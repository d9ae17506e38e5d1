/*
 * connect suspends until it returns a session built for the given ip, port, source and Info.
 */
package com.galritec.nullterminatedstream.service

import com.galritec.nullterminatedstream.protocol.model.Info
import com.galritec.nullterminatedstream.service.session.INullTermStreamSession

interface INullTermStreamService {
    suspend fun connect(ip: String, port: Int, source: String, info: Info): INullTermStreamSession
}
