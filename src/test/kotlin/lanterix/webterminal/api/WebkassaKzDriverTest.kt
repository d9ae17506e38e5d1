package lanterix.webterminal.api

import java.math.BigDecimal
import java.net.ServerSocket
import lanterix.webterminal.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashmentType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptItem
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptPayment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptPaymentType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.WebkassaKZException
import ru.lanterix.terminal.client.api.realKkm.webkassakz.WebkassaKZKkmDriver

/** The webkassa.kz register (WebkassaKZKkmDriver) at its stand-in (stubs/webkassakz): reports, cash and receipts. */
@Config(instrumentedPackages = ["stubs.webkassakz"])
@RunWith(RobolectricTestRunner::class)
class WebkassaKzDriverTest {
    private lateinit var cloud: Process

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        cloud = ProcessBuilder("java", "stubs/webkassakz/WebkassaKz.java", "$port", "cashier@example.kz", "secret", "SWK00001")
            .redirectErrorStream(true).start()
        cloud.inputStream.bufferedReader().readLine()
        System.setProperty("lanterix.webkassakz.url", "http://localhost:$port")
    }

    @After
    fun stop() {
        cloud.destroy()
        System.clearProperty("lanterix.webkassakz.url")
    }

    private fun driver(password: String = "secret") =
        WebkassaKZKkmDriver("SWK00001", "cashier@example.kz", password, ServiceLocator.objectMapper())

    @Test
    fun shiftCashAndReceipts() {
        val kkm = driver()
        val user = KkmDriverUser(firstName = "Anna", lastName = "Ivanova", inn = null)
        assertTrue(kkm.xReport().block()!!.success)
        assertEquals(BigDecimal("100"), kkm.encashment(user, KkmDriverEncashment(KkmDriverEncashmentType.CASH_IN, BigDecimal("100"), "e1")).block()!!.sum)
        val sale = KkmDriverReceipt("order-1", KkmDriverReceiptType.SELL,
            listOf(KkmDriverReceiptItem("Borscht", BigDecimal("350"), BigDecimal.ONE, null, totalAbsoluteDiscount = BigDecimal.ZERO,
                marking = null, gtin = null, sellingType = null)),
            listOf(KkmDriverReceiptPayment(KkmDriverReceiptPaymentType.CASH, BigDecimal("350"))))
        assertTrue(kkm.receipt(user, sale, null).block()!!.success)
        assertTrue(kkm.receipt(user, sale.copy(type = KkmDriverReceiptType.RETURN_SELL), "guest@example.kz").block()!!.success)
        val tooMuch = KkmDriverEncashment(KkmDriverEncashmentType.CASH_OUT, BigDecimal("500"), "e2")
        assertEquals(4, (runCatching { kkm.encashment(user, tooMuch).block() }.exceptionOrNull()?.cause as WebkassaKZException).code)
        assertTrue(kkm.zReport(user).block()!!.success)
        // A wrong password gives the service's error.
        assertEquals(1, (runCatching { driver("wrong").xReport().block() }.exceptionOrNull()?.cause as WebkassaKZException).code)
    }
}
