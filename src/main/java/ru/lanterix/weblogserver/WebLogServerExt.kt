/*
 * Factory functions that create the default logger and server implementations, using port 12345
 * unless another is given.
 */
package ru.lanterix.weblogserver

import kotlinx.coroutines.CoroutineScope

fun WebServerLogger(): WebServerLogger = WebServerLoggerImpl()

const val webLogServerDefaultPort = 12345

fun WebLogServer(
    scope: CoroutineScope,
    logger: WebServerLogger = WebServerLogger(),
    port: Int = webLogServerDefaultPort,
): WebLogServer = WebLogServerImpl(scope, port, logger)
