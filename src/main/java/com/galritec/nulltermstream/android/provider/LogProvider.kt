/*
 * Exposes log output held by two logback appenders' companion objects, a live flow of strings and
 * the accumulated full text; start and stop do nothing, and close only calls stop.
 */
package com.galritec.nulltermstream.android.provider

import com.galritec.nullterminatedstream.service.provider.ILogProvider

import kotlinx.coroutines.flow.Flow

import ru.lanterix.logback.FlowLogAppender
import ru.lanterix.logback.FullLogAppender

class LogProvider : ILogProvider {

    override val logs: Flow<String> = FlowLogAppender.Companion.logFlow

    override suspend fun getFullLog(): String {
        return FullLogAppender.Companion.fullLog
    }

    override suspend fun start() { /* no-op */
    }

    override suspend fun stop() { /* no-op */
    }

    override suspend fun close() {
        stop()
    }
}
