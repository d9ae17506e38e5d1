/*
 * Adapts the logback appenders to the server's logger: live lines come from the shared flow of
 * FlowLogAppender, and full-log reads are passed to FullLogAppender.
 */
package ru.lanterix.weblogserver

import kotlinx.coroutines.flow.SharedFlow
import ru.lanterix.logback.FlowLogAppender
import ru.lanterix.logback.FullLogAppender
import java.io.InputStream

internal class WebServerLoggerImpl : WebServerLogger {
    override val liveLog: SharedFlow<String> = FlowLogAppender.logFlow

    override suspend fun getFullLog(block: suspend (InputStream) -> Unit) {
        FullLogAppender.getFullLog(block)
    }
}
