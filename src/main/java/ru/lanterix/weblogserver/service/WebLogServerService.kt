/*
 * Runs a WebLogServer inside an Android Service. The companion's start saves the requested port in
 * a shared field and then starts the service, and each service instance builds its server from
 * that field. onCreate starts the server, and failures are only logged. onDestroy stops the
 * server, cancels the coroutine scope it was given, and restores the default port.
 */
package ru.lanterix.weblogserver.service

import android.app.Service
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.lanterix.slf4j.debug
import ru.lanterix.slf4j.error
import ru.lanterix.slf4j.warn
import ru.lanterix.weblogserver.WebLogServer

class WebLogServerService: Service() {
    private val logger: Logger = LoggerFactory.getLogger(WebLogServerService::class.java)

    /** Рантайм Kotlin Coroutine, обработчик исключений, который пишет лог об ошибке */
    private val scope: CoroutineScope = CoroutineScope(CoroutineExceptionHandler { _, exception ->
        logger.error(exception)
    })

    /**
     * The port is read when the service instance is constructed, so start must write it before
     * startService.
     */
    private val server: WebLogServer = WebLogServer(scope, port = port)

    override fun onCreate() {
        logger.debug("OnCreate")
        runCatching {
            server.start()
        }.getOrElse {
            logger.error(it)
        }
    }

    override fun onDestroy() {
        logger.debug("OnDestroy")
        runCatching {
            server.stop()
        }.getOrElse {
            logger.warn(it, "Error occurred, that's okay for SDK < 26 ")
        }
        // Cancelled after stop so the server can shut down before its coroutines are cancelled.
        scope.cancel()
        port = DEFAULT_PORT
    }

    private inline fun processException(exception: Throwable, allowedException: (Throwable) -> Unit) {
        allowedException(exception)
    }

    /**
     * Binding is not supported; clients use startService instead.
     */
    override fun onBind(intent: Intent?): Nothing? = null

    companion object {
        private const val DEFAULT_PORT = 12345
        /**
         * Shared by all instances: start writes it and onDestroy resets it.
         */
        private var port = DEFAULT_PORT

        fun start(context: Context, port: Int = DEFAULT_PORT) {
            this.port = port
            context.startService(Intent(context, WebLogServerService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, WebLogServerService::class.java))
        }
    }
}
