/*
 * Declares a log source with a string flow, start, stop, full-log retrieval and a default no-op
 * close.
 */
package com.galritec.nullterminatedstream.service.provider

import kotlinx.coroutines.flow.Flow

interface ILogProvider {
    val logs: Flow<String>

    suspend fun start()

    suspend fun stop()

    suspend fun getFullLog(): String

    suspend fun close() {}
}
