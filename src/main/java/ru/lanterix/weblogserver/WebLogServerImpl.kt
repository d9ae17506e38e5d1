/*
 * Runs an embedded CIO HTTP server on all network interfaces. It serves static log pages and sends
 * the whole log from the logger on two paths. It also pushes each live log line to WebSocket
 * clients at /livelog. The server is built in the constructor but only listens once start() is
 * called.
 */
package ru.lanterix.weblogserver

import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondOutputStream
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.send
import kotlinx.coroutines.CoroutineScope
import java.net.BindException
import kotlin.io.copyTo

internal class WebLogServerImpl(scope: CoroutineScope, port: Int, private val logger: WebServerLogger) : WebLogServer {
    private val server: CIOApplicationEngine = scope.embeddedServer(
        factory = CIO,
        port = port,
        host = "0.0.0.0",
    ) {
        install(WebSockets)

        routing {
            staticWebLogResources()
            get(Regex("/(full_log\\.txt|logs_content\\.html)$")) {
                logger.getFullLog { stream ->
                    call.respondOutputStream { stream.copyTo(this) }
                }
            }

            webSocket("/livelog") {
                // Each connection collects the flow on its own and sends every line as a text
                // frame while the session lasts.
                logger.liveLog.collect {
                    send(it)
                }
            }
        }
    }

    @Throws(InterruptedException::class, BindException::class)
    override fun start() {
        server.start()
    }

    override fun stop() {
        server.stop()
    }
}
