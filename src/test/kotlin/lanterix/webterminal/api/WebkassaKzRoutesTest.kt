package lanterix.webterminal.api

import java.net.ServerSocket
import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E1–E3, C7 and C8 on a webkassa.kz register: the routes reach its driver, which works at the stand-in (stubs/webkassakz). */
@Config(instrumentedPackages = ["stubs.webkassakz"])
@RunWith(RobolectricTestRunner::class)
class WebkassaKzRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var cloud: Process
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        val port = ServerSocket(0).use { it.localPort }
        cloud = ProcessBuilder("java", "stubs/webkassakz/WebkassaKz.java", "$port", "cashier@example.kz", "secret", "SWK00001")
            .redirectErrorStream(true).start()
        cloud.inputStream.bufferedReader().readLine()
        System.setProperty("lanterix.webkassakz.url", "http://localhost:$port")
        server.start()
        signIn()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        cloud.destroy()
        System.clearProperty("lanterix.webkassakz.url")
    }

    private fun register(id: String, password: String) = rest("/v1/devices/realKkm", "{\"type\":\"WEBKASSA_KZ\",\"model\":\"webkassa.kz\"," +
        "\"serialNumber\":\"SWK00001\",\"firmwareVersion\":\"1\",\"dateTime\":\"2024-01-01T10:00:00Z\",\"deviceId\":\"$id\",\"webkassaKZ\":" +
        "{\"uniqueNumber\":\"SWK00001\",\"name\":\"Касса 1\",\"description\":null,\"login\":\"cashier@example.kz\",\"password\":\"$password\"}}", "PUT")

    @Test
    fun shiftCashAndReceipts() {
        val kkm = "/v1/devices/realKkm/wk-1"
        register("wk-1", "secret")
        assertTrue(rest("$kkm/activate", "{\"organizationId\":1}").second.contains("\"status\":\"ACTIVE\""))
        // The shift is the service's: its number comes from the register's X report.
        assertTrue(rest("$kkm/open", "{}").second.contains("\"shiftNumber\":1"))
        rest("$kkm/encashment", "{\"type\":\"CASHIN\",\"amount\":100}", "PUT")
        assertEquals(200 to "{\"amount\":100.00}", rest("$kkm/encashment"))
        assertTrue(rest("$kkm/encashment", "{\"type\":\"CASHOUT\",\"amount\":5000}", "PUT").first >= 400)
        // C7: the receipt's number in the shift comes back with the closed order; C8: the return takes the cash out.
        val id = orderWithTwoBorscht()
        rest("/v1/orders/$id/transactions/payment", "{\"paymentTypeId\":1,\"value\":700," +
            "\"guestTransactionInfo\":{\"selectedGuestIdxes\":[0],\"selectedGuestsTotalSum\":700}}", "PUT")
        val closed = rest("/v1/orders/$id/transactions/receipt", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}", "PUT")
        assertTrue(closed.second, closed.second.contains("\"status\":\"COMPLETED\"") && closed.second.contains("\"documentNumber\":1"))
        assertEquals(200 to "{\"amount\":800.00}", rest("$kkm/encashment"))
        assertEquals(200, rest("/v1/orders/$id/return", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"guestIdxes\":[0]}").first)
        assertEquals(200 to "{\"amount\":100.00}", rest("$kkm/encashment"))
        // The Z report closes the shift; the service's next shift follows.
        rest("$kkm/close", "{}")
        assertTrue(rest("$kkm/counters").second.contains("\"totalCashIn\":100"))
        assertTrue(rest("$kkm/shiftState").second.contains("\"shiftNumber\":2"))
        // A register whose login the service refuses is not activated.
        register("wk-2", "wrong")
        assertTrue(rest("/v1/devices/realKkm/wk-2/activate", "{\"organizationId\":1}").first >= 400)
    }
}
