package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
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

/** C7 and BG2 on a virtual KKM's shift: an order paid in cash and closed, its receipt printed; it reaches the back office. */
@Config(instrumentedPackages = ["stubs.virtualpayment"])
@RunWith(RobolectricTestRunner::class)
class VirtualKkmPaymentTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var printer: StandIn
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        printer = StandIn("printer/TicketPrinter.java")
        server.start()
        signInWithVirtualRegister(printer.port)
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        printer.close()
    }

    private fun orders(path: String, body: String? = null, method: String = if (body == null) "GET" else "POST") =
        rest("/v1/orders$path", body, method)

    @Test
    fun cashPaymentClosesTheOrder() {
        val id = orderWithTwoBorscht()
        assertTrue(orders("/$id/transactions/payment", "{\"paymentTypeId\":99,\"value\":700}", "PUT").first >= 400)
        val paid = ObjectMapper().readTree(orders("/$id/transactions/payment", "{\"paymentTypeId\":1,\"value\":700}", "PUT").second)
        orders("/$id/transactions/payment/${paid["paymentTransactions"][0]["id"].asText()}/confirm", "{}")
        val receipt = "{\"customerContactValue\":null,\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}"
        assertEquals("COMPLETED", ObjectMapper().readTree(orders("/$id/transactions/receipt", receipt, "PUT").second)["status"].asText())

        // The shift's opening, then the receipt with its total, on the register's printer.
        val printed = File(printer.folder, "job-2.txt")
        printer.waitFor { printed.exists() }
        assertTrue(printed.readText(), Regex("ИТОГО +700.00").containsMatchIn(printed.readText()))
        // BG5 gives the shift its back-office id, then BG2 uploads the closed order.
        for (i in 1..40) if (!backOffice.data.readText().contains("\"/syncOrder\"")) Thread.sleep(1000)
        assertTrue(backOffice.data.readText().substringAfter("\"/syncOrder\"").contains("\"$id-0\""))
    }
}
