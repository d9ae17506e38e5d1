/*
 * Supplies the web server with a full-log stream and live lines.
 */
package ru.lanterix.weblogserver

import kotlinx.coroutines.flow.Flow
import java.io.InputStream

interface WebServerLogger {
    suspend fun getFullLog(block: suspend (InputStream) -> Unit)
    val liveLog: Flow<String>
}
