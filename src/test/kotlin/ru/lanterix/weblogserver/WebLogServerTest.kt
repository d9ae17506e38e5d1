package ru.lanterix.weblogserver

import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.slf4j.LoggerFactory

/**
 * F4: the live log viewer serves its page and the app's log. Logback is configured once per sandbox with the first
 * test app's folders, so this test gets a sandbox of its own (another instrumentation configuration).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ru.lanterix.weblogserver"])
class WebLogServerTest {

    @Test
    fun pageAndLoggedLineAreServed() {
        val port = ServerSocket(0).use { it.localPort }
        val scope = CoroutineScope(Dispatchers.IO)
        val server = WebLogServer(scope, port = port)
        server.start()
        try {
            val page = URL("http://localhost:$port/").readText()
            assertTrue(page.contains("WebSocket") && page.contains("livelog") && !page.contains("%%WEBSOCKET_URL%%"))

            LoggerFactory.getLogger("WebLogServerTest").info("marker line 42")
            assertTrue(URL("http://localhost:$port/full_log.txt").readText().contains("marker line 42"))
        } finally {
            server.stop()
            scope.cancel()
        }
    }
}
