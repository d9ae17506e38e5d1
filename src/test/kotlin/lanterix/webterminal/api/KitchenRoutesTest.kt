/*
 * Sends one order's dishes to the kitchen through the REST server and checks what two StandIn
 * devices, a display and a ticket printer, received in their folders. start rewrites the back
 * office data so the Kitchen and Bar cooking places name device ids built from the two ports, then
 * starts the server and opens a register shift, and the test registers the devices under those
 * same ids. The test prepares the order, lets the display mark a dish cooked, hands that dish out
 * and cancels the rest, reading each item's status from the order JSON the routes return.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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

/**
 * C6 and BG13: an order's dishes go to the kitchen by cooking place (the kitchen-display stand-in for the kitchen, the
 * ticket-printer stand-in for the bar), a dish the cook marks cooked at the display shows cooked in the app's order,
 * it is handed to the guest, and a cancel reaches both devices.
 */
@Config(instrumentedPackages = ["stubs.kds"])
@RunWith(RobolectricTestRunner::class)
class KitchenRoutesTest {
    private val kds = StandIn("kds/KitchenDisplay.java")
    private val printer = StandIn("printer/TicketPrinter.java")
    private lateinit var register: Process
    private lateinit var backOffice: BackOfficeStandIn
    private val server = WTRestServer()

    @Before
    fun start() {
        // Every "kdsId": null with NOT_USE becomes USE_WITH_PRINTING, Kitchen gets the kdsId
        // kds-<display port> and Bar gets escpos-<printer port>, the same ids the test later
        // registers the devices under.
        backOffice = BackOfficeStandIn { text, _ ->
            text.replace("\"kdsId\": null, \"printSetting\": \"NOT_USE\"", "\"printSetting\": \"USE_WITH_PRINTING\"")
                .replace("\"name\": \"Kitchen\",", "\"name\": \"Kitchen\", \"kdsId\": \"kds-${kds.port}\",")
                .replace("\"name\": \"Bar\",", "\"name\": \"Bar\", \"kdsId\": \"escpos-${printer.port}\",")
        }
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        listOf(backOffice, kds, printer).forEach { it.close() }
        register.destroy()
    }

    /**
     * Every dish is new, for guest 0, with quantity 1 and cookingPlaceId 0, so the request does
     * not tell Borscht and Mors apart by cooking place.
     */
    private fun dish(id: Int, name: String, price: Int) =
        "{\"id\":\"new\",\"guestIdx\":0,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"cookingPlaceId\":0,\"quantity\":1," +
            "\"product\":{\"id\":$id,\"name\":\"$name\",\"price\":$price,\"minPrice\":null,\"taxValue\":20,\"sellingType\":\"WHOLE\"},\"itemModifiers\":[]}"

    private fun items(order: String) = ObjectMapper().readTree(order)["items"]

    /**
     * first throws NoSuchElementException when no item in the order has the given id.
     */
    private fun status(order: String, item: String) = items(order).first { it["id"].asText() == item }["status"].asText()

    @Test
    fun `dishes reach the display and the printer by cooking place, the cook's mark comes back, cancel reaches both`() {
        rest("/v1/devices/kds", "{\"name\":\"Kitchen\",\"model\":\"iPad KDS\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${kds.port}}," +
            "\"deviceType\":\"IOS_APP\",\"deviceDescription\":null,\"deviceId\":\"kds-${kds.port}\",\"mac\":\"kds-${kds.port}\"}", "PUT")
        rest("/v1/devices/kds", "{\"name\":\"Bar\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${printer.port}}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48,\"codePage\":17}," +
            "\"deviceId\":\"escpos-${printer.port}\",\"mac\":\"escpos-${printer.port}\"}", "PUT")
        val id = Regex("\"id\":\"([^\"]+)\"").find(rest("/v1/orders", "{\"organizationId\":1,\"guestCount\":1,\"tableId\":1}", "PUT").second)!!.groupValues[1]
        listOf(dish(11, "Borscht", 350), dish(11, "Borscht", 350), dish(13, "Mors", 120)).forEach { rest("/v1/orders/$id/items", it, "PUT") }
        // Destructuring assumes the order lists its items in the order they were added: the first
        // Borscht, the second Borscht, then Mors.
        val (soup, late, bar) = items(rest("/v1/orders/$id").second).map { it["id"].asText() }

        val prepared = rest("/v1/orders/$id/kitchen/prepare", "{\"selectedOrderItems\":null}")
        assertEquals(prepared.second, "SENT_TO_KITCHEN", status(prepared.second, soup))
        // Mors goes to the printer and is already COOKED when prepare answers, while Borscht waits
        // at the display as SENT_TO_KITCHEN.
        assertEquals("COOKED", status(prepared.second, bar))
        val sent = File(kds.folder, "prepare-1.json").readText()
        // Both Borscht guids are in the display's first file and the Mors id is not, so Mors
        // reached only the printer.
        assertTrue(sent, sent.contains("\"guid\":\"$soup\"") && sent.contains("\"guid\":\"$late\"") && !sent.contains(bar))
        printer.waitFor { File(printer.folder, "job-1.txt").exists() }

        // BG13: the cook marks the soup cooked at the display; the 5 s sync brings it into the order.
        (URL("http://localhost:${kds.port}/cook/$soup").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        // Polls the order over REST through the display StandIn's waitFor until the mark made at
        // the display shows as COOKED.
        kds.waitFor { status(rest("/v1/orders/$id").second, soup) == "COOKED" }
        assertTrue(status(rest("/v1/orders/$id/items/handedToGuest", "{\"orderItemsIds\":[\"$soup\"]}").second, soup) == "READY")

        val cancelled = rest("/v1/orders/$id/items/cancel", "{\"orderItemsIds\":[\"$late\",\"$bar\"],\"cancellationReasonId\":1,\"comment\":null,\"guestIdx\":0}")
        assertEquals(cancelled.second, 200, cancelled.first)
        assertTrue(File(kds.folder, "cancel-2.json").readText().contains("\"guid\":\"$late\""))
        printer.waitFor { File(printer.folder, "job-2.txt").exists() }
        // The printer's second job holds the cancellation line for Mors, so the one cancel request
        // reached both devices.
        assertTrue(File(printer.folder, "job-2.txt").readText().contains("ОТМЕНА - Mors"))
    }
}
