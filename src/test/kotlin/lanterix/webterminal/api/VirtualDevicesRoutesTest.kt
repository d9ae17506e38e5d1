package lanterix.webterminal.api

import java.io.File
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

/** E6, E7, E8: /v1/devices/virtualKkm and virtualPos through the REST server, at the back-office and printer stand-ins. */
@Config(instrumentedPackages = ["stubs.virtualdevices"])
@RunWith(RobolectricTestRunner::class)
class VirtualDevicesRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        server.start()
        signIn()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
    }

    /**
     * Takes the first "id" string field in a response body; the !! fails the test if there is
     * none.
     */
    private fun id(item: String) = Regex("\"id\":\"([^\"]+)\"").find(item)!!.groupValues[1]

    /** Added and activated through the back office, then renamed; the first of its organization, it is enabled. */
    private fun addActivateModifyAndList(kind: String, deviceId: String) {
        // Adding sends only a name. The caller gives the device id the add is expected to produce,
        // for example VKKM-2 for virtualKkm.
        val added = rest("/v1/devices/$kind", "{\"name\":\"Зал\"}", "PUT").second
        assertTrue(added, added.contains("\"deviceId\":\"$deviceId\"") && added.contains("\"status\":\"INACTIVE\""))
        val activated = rest("/v1/devices/$kind/${id(added)}/activate", "{\"organizationId\":1}").second
        assertTrue(activated, activated.contains("\"status\":\"ACTIVE\"") && activated.contains("\"enabled\":true"))
        // Checks that the activation reached the back office.
        assertTrue(backOffice.data.readText().contains("\"terminalId\":\"T-0001\""))
        rest("/v1/devices/$kind/${id(added)}", "{\"name\":\"Касса 2\",\"enabled\":true}")
        assertTrue(rest("/v1/devices/$kind").second.contains("\"name\":\"Касса 2\""))
    }

    @Test
    fun virtualKkmAddActivateModifyAndList() = addActivateModifyAndList("virtualKkm", "VKKM-2")

    @Test
    fun virtualPosAddActivateModifyAndList() = addActivateModifyAndList("virtualPos", "VPOS-2")

    /** E7: a shift opened, cash put in, an X and a Z report, each printed on the register's printer. */
    @Test
    fun virtualKkmShiftCashAndReportsPrinted() = StandIn("printer/TicketPrinter.java").use { printer ->
        fun kkm(path: String, body: String? = null, method: String = "POST") = rest("/v1/devices/virtualKkm$path", body, method)
        // Builds the printer's device id from its port, so port 9100 gives "escpos-9100"; the
        // virtual register is later bound to the printer by that id.
        val printerId = "escpos-${printer.port}"
        rest("/v1/devices/kds", "{\"name\":\"Касса\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${printer.port}}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
            "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"$printerId\",\"mac\":\"$printerId\"}", "PUT")
        val device = id(kkm("", "{\"name\":\"Зал\"}", "PUT").second)
        kkm("/$device/activate", "{\"organizationId\":1}")
        kkm("/$device", "{\"name\":\"Зал\",\"enabled\":true,\"printSetting\":\"USE_WITH_PRINTING\",\"printerDeviceId\":\"$printerId\"}")

        assertTrue(kkm("/$device/open").second.contains("\"shift\":{"))
        kkm("/$device/encashment", "{\"type\":\"CASHIN\",\"amount\":100}", "PUT")
        assertEquals(200 to "{\"amount\":100}", kkm("/$device/encashment", method = "GET"))
        assertEquals(200, kkm("/$device/report").first)
        assertTrue(kkm("/$device/close").second.contains("\"shift\":null"))
        // Closing a second time, with no shift open, must fail.
        assertTrue(kkm("/$device/close").first >= 400)
        val printed = listOf("ОТКРЫТИИ СМЕНЫ", "ВНЕСЕНИЕ", "БЕЗ ГАШЕНИЯ", "С ГАШЕНИЕМ")
        // Index i maps to job-(i+1).txt, so the shift opening must be job 1, the cash-in job 2,
        // the X report job 3 and the Z report job 4.
        val jobs = printed.indices.map { File(printer.folder, "job-${it + 1}.txt") }
        printer.waitFor { jobs.all { it.exists() } }
        // The job's text is the assertion message.
        printed.forEachIndexed { i, text -> assertTrue(jobs[i].readText(), jobs[i].readText().contains(text)) }
    }
}
