/*
 * Starts the app's REST server around each test and queries it over HTTP on port 8181.
 */
package lanterix.webterminal

import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F3: the app's log over the REST server's /debug/logs. */
@RunWith(RobolectricTestRunner::class)
class DebugServerTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which is
     * stopped afterwards to free the port.
     */
    private val server = WTRestServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.stop()

    private fun get(path: String) = URL("http://localhost:8181$path").openConnection() as HttpURLConnection

    @Test
    fun logsAnswerWithTheAppLog() {
        val connection = get("/debug/logs")
        // Reading responseCode sends the request and waits for the reply.
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.reader().readText().contains("Application started"))
    }

    @Test
    fun unknownPathIsNotFound() {
        assertEquals(404, get("/no/such/path").responseCode)
    }
}
