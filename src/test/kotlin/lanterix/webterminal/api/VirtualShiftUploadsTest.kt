package lanterix.webterminal.api

import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import lanterix.webterminal.support.StandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BG5, BG6, BG7: a virtual KKM's shift opening, its cash in and out and its closing reach the back office. */
@Config(instrumentedPackages = ["stubs.virtualuploads"])
@RunWith(RobolectricTestRunner::class)
class VirtualShiftUploadsTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var printer: StandIn
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        printer = StandIn("printer/TicketPrinter.java")
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        printer.close()
    }

    @Test
    fun shiftAndCashReachTheBackOffice() {
        signInWithVirtualRegister(printer.port)
        rest("/v1/devices/virtualKkm/VKKM-2/encashment", "{\"type\":\"CASHIN\",\"amount\":100}", "PUT")
        rest("/v1/devices/virtualKkm/VKKM-2/encashment", "{\"type\":\"CASHOUT\",\"amount\":40}", "PUT")
        // The shift uploads run every 10 s, the cash operations every 60 s; the shift is closed once its opening has its back-office id.
        val received = { backOffice.data.readText().substringAfter("\"received\"") }
        // Waits up to 20 s for the shift opening to be received.
        for (i in 1..20) if (!received().contains("\"/openShifts\"")) Thread.sleep(1000)
        Thread.sleep(1000)
        rest("/v1/devices/virtualKkm/VKKM-2/close", "{}")
        // Waits up to 80 s, which is longer than the 60 s cash upload period.
        for (i in 1..80) if (!(received().contains("\"/closeShift\"") && received().contains("\"/syncEncashment\""))) Thread.sleep(1000)
        val uploads = received()
        assertTrue(uploads, uploads.contains("{\"path\":\"/openShifts\",\"body\":{\"items\":[{\"documentShiftId\""))
        // The closing carries the shift id S-1 and the totals of the two operations above: 100 in
        // and 40 out.
        assertTrue(uploads, Regex("\"/closeShift\",\"body\":\\{\"shiftId\":\"S-1\".*\"totalCashIn\":100.*\"totalCashOut\":40").containsMatchIn(uploads))
        // Each cash operation is its own upload, with its amount written as a decimal.
        assertTrue(uploads, listOf("\"CASHIN\",\"amount\":100.0", "\"CASHOUT\",\"amount\":40.0").all { uploads.contains("\"/syncEncashment\",\"body\":{\"type\":$it") })
    }
}
