package lanterix.webterminal.api

import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import lanterix.webterminal.support.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.client.api.container.YandexDiskSender

/** A1–A7 and BG4: /v1/application through the REST server, as the front end calls it, against the back-office stand-in. */
// A sandbox of its own (its own Config): logback writes wt.log to the cache folder of the first app of a sandbox,
// which DebugServerTest reads back, and the services keep a signed-in state that other tests leave behind.
@Config(instrumentedPackages = ["stubs.backoffice"])
@RunWith(RobolectricTestRunner::class)
class ApplicationRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private val data get() = backOffice.data
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
    }

    private fun call(path: String, body: String? = null, password: String? = null) =
        rest("/v1/application$path", body, auth = password?.let { "demo:$it" })

    private fun level() = Regex("\"level\":\"(\\w+)\"").find(call("/accessLevel").second)!!.groupValues[1]

    // One walk through the jobs in the order the front end takes them.
    @Test
    fun statusAllocationActivationSignInSettingsAndTheWayBack() {
        // A1
        assertEquals(200 to "\"ok\"", call("/ping"))
        assertEquals("NONE", level())
        assertTrue(call("/info").second.contains("\"terminalId\""))
        // A2
        assertEquals(401, call("/allocate", password = "wrong").first)
        assertEquals("NONE", level())
        assertEquals(200 to "{\"status\":\"OK\"}", call("/allocate", password = "demo-secret"))
        assertEquals("ALLOCATED", level())
        // A3: sale place 2 has no licensed terminal at the back office.
        val refused = call("/activate", "{\"salePlaceId\":2}")
        assertEquals(400, refused.first)
        assertTrue(refused.second, refused.second.contains("NoLicenseException"))
        assertEquals(200, call("/activate", "{\"salePlaceId\":1}").first)
        assertEquals("ACTIVATED", level())
        // A4
        assertEquals(401, call("/authorizeUser", "{\"pin\":\"9999\"}").first)
        assertEquals(200, call("/authorizeUser", "{\"pin\":\"1111\"}").first)
        assertEquals("USER_AUTHENTICATED", level())
        call("/logoutUser", "{}")
        assertEquals("ACTIVATED", level())
        // A2: new credentials for the same layer
        assertEquals(200 to "{\"status\":true}", call("/reallocate", "{\"login\":\"demo\",\"password\":\"demo-secret\"}"))
        // A5, A7
        val settings = call("/orderPrinterSetting", "{\"value\":\"USE_WITH_PRINTING\"}")
        assertEquals(200, settings.first)
        assertEquals(settings.second, call("/applicationSettings").second)
        assertEquals(200, call("/sendLogs", "{\"value\":\"front says hello\"}").first)
        // A6
        assertEquals(200, call("/replication").first)
        // BG4: the status poll carries the back office's remote command; upload_databases sends the data container.
        StandIn("yandexdisk/YandexDisk.java").use { disk ->
            YandexDiskSender.apiUrl = "http://localhost:${disk.port}"
            val command = "\"touchTerminal\":{\"guid\":\"g-1\",\"command\":\"upload_databases\",\"serverUrl\":null},"
            data.writeText(data.readText().replaceFirst("{", "{$command"))
            disk.waitFor { disk.output.any { it.startsWith("kept") } }
        }
        // A3, A2 walked back
        assertEquals(200, call("/deactivate").first)
        assertEquals("ALLOCATED", level())
        call("/deallocate")
        assertEquals("NONE", level())
        assertTrue(data.readText().contains("\"state\":\"INACTIVE\""))
    }
}
