package lanterix.webterminal.api

import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.database.TrueApiDocumentRepositoryImpl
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

/** BG8 and C10: the TrueApi host check, then an order's marking codes checked at the TrueApi stand-in. */
@Config(instrumentedPackages = ["stubs.trueapi"])
@RunWith(RobolectricTestRunner::class)
class MarkingRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private val trueApi = StandIn("trueapi/TrueApi.java")
    private val server = WTRestServer()

    @Before
    fun start() {
        // Organisation 1 gets a Chestny Znak API key; the app's TrueApi setting names the stand-in.
        backOffice = BackOfficeStandIn { text, _ -> text.replace("\"chestnyZnak\": null", "\"chestnyZnak\": {\"apiKey\": \"demo-key\"}") }
        ServiceLocator.applicationState().overriddenTrueApiURI = "http://localhost:${trueApi.port}"
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
        trueApi.close()
    }

    @Test
    fun hostCheckThenGoodAndBadCodes() {
        // BG8, started with the replication service (10 s on; 2 min later again if organisation 1 was not replicated
        // yet): the stand-in becomes organisation 1's checked host.
        val hosts = { TrueApiDocumentRepositoryImpl().findByOrganizationId(1).block()?.hosts?.map { it.host } }
        val until = System.currentTimeMillis() + 150_000
        while (hosts() == null && System.currentTimeMillis() < until) Thread.sleep(200)
        assertEquals(listOf("http://localhost:${trueApi.port}"), hosts())
        val id = orderWithTwoBorscht()
        fun check(code: String) = rest("/v1/orders/$id/markingCheck", "{\"codes\":\"$code\",\"organizationId\":1,\"priceItem\":35000}").second
        val good = check("0104600000000015215abcdE\\u001d91EE06")
        assertTrue(good, good.contains("\"reasonUnavailable\":null") && good.contains("\"reqId\":\""))
        val bad = check("0104600000000018215abcdE")
        assertTrue(bad, bad.contains("\"reasonUnavailable\":\"ERROR_CODE\"") && bad.contains("Ошибка валидации КМ"))
        // The good code on an item of this order: checked again, it is refused before any call to TrueApi.
        rest("/v1/orders/$id/items", "{\"id\":\"i-2\",\"guestIdx\":0,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"cookingPlaceId\":1," +
            "\"quantity\":1,\"marking\":\"0104600000000015215abcdE\",\"product\":{\"id\":11,\"name\":\"Borscht\",\"price\":350," +
            "\"taxValue\":20,\"sellingType\":\"WHOLE\"},\"itemModifiers\":[]}", "PUT")
        val twice = check("0104600000000015215abcdE")
        assertTrue(twice, twice.contains("\"reasonUnavailable\":\"DOUBLE_MARKING\"") && twice.contains("текущий заказ"))
    }
}
