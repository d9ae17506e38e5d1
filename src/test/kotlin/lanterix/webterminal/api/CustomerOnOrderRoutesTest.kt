/*
 * Signs in with an open register against OnlineInterface.java, which runs over its own copy of
 * data.json. On one order of two borscht, it adds, checks and removes a loyalty customer, and
 * watches the group discount come and go. It holds a bonus payment and then reverses it. Last, it
 * holds bonuses again and closes the order with cash. The bonus balance is read straight from the
 * process's data file, which shows the holds as the online interface applies them.
 */
package lanterix.webterminal.api

import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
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

/** C9: a loyalty customer on an order, their group discount and bonus holds, at the online-interface stand-in. */
@Config(instrumentedPackages = ["stubs.customerorder"])
@RunWith(RobolectricTestRunner::class)
class CustomerOnOrderRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private lateinit var onlineInterface: Process
    /**
     * The file path is fixed when the test instance is built, so start() copies into it and
     * available() reads it later.
     */
    private val crmData: File = Files.createTempDirectory("crm").resolve("crm.json").toFile()
    private val server = WTRestServer()

    @Before
    fun start() {
        // A port that was free a moment ago; the online interface is started on it.
        val crmPort = ServerSocket(0).use { it.localPort }
        File("stubs/onlineinterface/data.json").copyTo(crmData)
        onlineInterface = ProcessBuilder("java", "stubs/onlineinterface/OnlineInterface.java", "$crmPort", crmData.path)
            .redirectErrorStream(true).start()
        onlineInterface.inputStream.bufferedReader().readLine()
        backOffice = BackOfficeStandIn { text, _ -> text.replace("http://localhost:8090", "http://localhost:$crmPort") }
        server.start()
        // The register process returned here is kept only so that stop() can destroy it.
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
        onlineInterface.destroy()
    }

    /**
     * Returns the first "available" number in the raw data file as text, so it is compared with
     * strings such as "900". The !! fails the test if there is no such field.
     */
    private fun available() = Regex("\"available\":(\\d+)").find(crmData.readText())!!.groupValues[1]

    @Test
    fun putHoldReverseAndCloseWithBonuses() {
        val id = orderWithTwoBorscht()
        val anna = "c0ffee00-0000-4000-8000-000000000001"
        val unknown = rest("/v1/orders/$id/crmCustomer", "{\"customerGuid\":\"nobody\",\"guestIdxs\":[0]}", "PUT")
        assertEquals(400, unknown.first)
        assertTrue(unknown.second, unknown.second.contains("\"reason\":\"UnknownCrmCustomerException\""))

        // Her group's discount (5 %) comes with her and goes with her.
        val put = rest("/v1/orders/$id/crmCustomer", "{\"customerGuid\":\"$anna\",\"guestIdxs\":[0]}", "PUT").second
        // Anna's group discount of 5 % takes 700.00 down to 665.00 (700 × 0.95); removing her
        // brings back 700.00.
        assertTrue(put, put.contains("\"crmCustomerSnapshot\":{\"customerId\":1,\"id\":\"$anna\"") && put.contains("\"totalSum\":665.00"))
        assertTrue(rest("/v1/orders/$id/actualizeCrmCustomer/$anna", "{}").second.contains("\"lastName\":\"Petrova\""))
        val removed = rest("/v1/orders/$id/crmCustomer/$anna", method = "DELETE").second
        assertTrue(removed, removed.contains("\"crmCustomerSnapshot\":null") && removed.contains("\"totalSum\":700.00"))

        // A bonus payment holds the amount at the online interface; removing it reverses the hold.
        rest("/v1/orders/$id/crmCustomer", "{\"customerGuid\":\"$anna\",\"guestIdxs\":[0]}", "PUT")
        // A 100 bonus payment: the balance goes from 1000 to 900 when it is held, and back to 1000
        // when the transaction is deleted.
        val bonus = "{\"paymentTypeId\":5,\"value\":100,\"accountTypeGuid\":\"bonus-1\"}"
        val held = rest("/v1/orders/$id/transactions/payment", bonus, "PUT").second
        assertEquals("900", available())
        // Takes the id of the first entry in paymentTransactions, so the bonus payment has to be
        // the order's first transaction.
        val transaction = Regex("\"paymentTransactions\":\\[\\{\"id\":\"([^\"]+)\"").find(held)!!.groupValues[1]
        rest("/v1/orders/$id/transactions/payment/$transaction", "{\"guestIdxes\":[0]}", "DELETE")
        assertEquals("1000", available())

        // Held again, the rest in cash: the order closes with its fiscal receipt and keeps the bonus hold.
        rest("/v1/orders/$id/transactions/payment", bonus, "PUT")
        // Cash of 565 covers the rest: 665 − 100 bonus.
        rest("/v1/orders/$id/transactions/payment", "{\"paymentTypeId\":1,\"value\":565}", "PUT")
        rest("/v1/orders/$id/transactions/receipt", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}", "PUT")
        val closed = rest("/v1/orders/$id").second
        // The match needs totalBonuses and totalSum to sit next to each other in this order in the
        // JSON.
        assertTrue(closed, closed.contains("\"status\":\"COMPLETED\"") && closed.contains("\"totalBonuses\":100,\"totalSum\":665.00"))
        assertTrue(closed, closed.contains("\"bonusTransactionId\":3"))
        // Completing the order keeps the hold, so the balance stays at 900 and is not reversed.
        assertEquals("900", available())
    }
}
