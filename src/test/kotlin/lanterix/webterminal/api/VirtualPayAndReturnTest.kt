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

/** C7 by card through a virtual POS, C8 return and receipt copy on a virtual KKM, and the refusals of the pay-and-close chain. */
@Config(instrumentedPackages = ["stubs.virtualreturn"])
@RunWith(RobolectricTestRunner::class)
class VirtualPayAndReturnTest {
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

    private fun job(n: Int) = File(printer.folder, "job-$n.txt").also { file -> printer.waitFor { file.exists() } }.readText()

    @Test
    fun cardThroughVirtualPosClosesTheOrder() {
        rest("/v1/devices/virtualPos", "{\"name\":\"Зал\"}", "PUT")
        rest("/v1/devices/virtualPos/VPOS-2/activate", "{\"organizationId\":1}")
        rest("/v1/devices/virtualPos/VPOS-2", "{\"name\":\"Зал\",\"enabled\":true}")
        val id = orderWithTwoBorscht()
        val closed = payAndClose(id, 2, 700, "VPOS-2")
        assertTrue(closed.second, closed.second.contains("\"status\":\"COMPLETED\"") && closed.second.contains("\"totalCard\":700"))
        // The shift's opening, then the receipt: paid by card.
        assertTrue(job(2), Regex("ИТОГО +700.00\n.*Наличными +0.00\n.*Картой +700.00").containsMatchIn(job(2)))
    }

    @Test
    fun returnPrintsAReturnReceipt() {
        val id = orderWithTwoBorscht()
        assertTrue(payAndClose(id, 1, 700).second.contains("\"status\":\"COMPLETED\""))
        val returned = rest("/v1/orders/$id/return", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"guestIdxes\":[0]}").second
        assertTrue(returned, returned.contains("\"returned\":true") && returned.contains("\"totalReturnCash\":700"))
        assertTrue(job(3), job(3).startsWith("ВОЗВРАТ ПРИХОДА") && Regex("ИТОГО +700.00").containsMatchIn(job(3)))
        // Receipt copies come from a real register only: a virtual KKM's order gives the code's device error.
        assertEquals(400 to "{\"source\":\"device\",\"reason\":\"notFound\"}", rest("/v1/orders/$id/lastCopy", "{}"))
    }

    /** An unknown payment type fails with the code's InvalidPaymentTypeException (a plain exception: 500); a receipt for one guest of two leaves the order open. */
    @Test
    fun refusals() {
        val id = orderWithTwoBorscht()
        assertEquals(500 to "", rest("/v1/orders/$id/transactions/payment", "{\"paymentTypeId\":99,\"value\":700}", "PUT"))
        rest("/v1/orders/$id/items", "{\"id\":\"i-2\",\"guestIdx\":1,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"cookingPlaceId\":1,\"quantity\":1," +
            "\"product\":{\"id\":12,\"name\":\"Chicken soup\",\"price\":290,\"taxValue\":20,\"sellingType\":\"WHOLE\"},\"itemModifiers\":[]}", "PUT")
        val partial = payAndClose(id, 1, 700).second
        assertTrue(partial, partial.contains("\"status\":\"INCOMPLETED\"") && partial.contains("\"paymentTypeId\":1"))
    }
}
