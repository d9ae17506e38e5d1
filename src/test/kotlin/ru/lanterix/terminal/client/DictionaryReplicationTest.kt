package ru.lanterix.terminal.client

import kotlinx.coroutines.runBlocking
import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B1–B8, BG10/BG11: after activation against the back-office stand-in, the dictionary routes answer its data. */
// A sandbox of its own (its own Config): the services keep their state between the tests of a sandbox.
@Config(instrumentedPackages = ["stubs.dictionaries"])
@RunWith(RobolectricTestRunner::class)
class DictionaryReplicationTest {
    private lateinit var backOffice: BackOfficeStandIn
    private val data get() = backOffice.data
    private val server = WTRestServer()

    @Before
    fun start() {
        // The dish pictures' addresses name the stand-in's default port.
        backOffice = BackOfficeStandIn { text, port -> text.replace("localhost:8080", "localhost:$port") }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
    }

    private fun call(path: String, body: String? = null, auth: String? = null) = rest(path, body, auth = auth, charset = Charsets.ISO_8859_1)

    private fun get(path: String) = call(path).also { assertEquals(it.second, 200, it.first) }.second

    @Test
    fun dictionaryRoutesAnswerTheBackOfficeData() {
        // The licence gate: nomenclature only after activation.
        assertNotEquals(200, call("/v1/nomenclature/items").first)
        call("/v1/application/allocate", auth = "demo:demo-secret")
        assertEquals(200, call("/v1/application/activate", "{\"salePlaceId\":1}").first)
        // B1
        assertTrue(get("/v1/nomenclature/items").contains("\"name\":\"Borscht\""))
        assertTrue(get("/v1/nomenclature/modifiers").contains("\"name\":\"Sour cream\""))
        assertTrue(get("/v1/menus").contains("\"dishIds\":[11,12]"))
        // B2
        assertTrue(get("/v1/fixedDiscounts").contains("\"name\":\"Staff 10%\""))
        assertTrue(get("/v1/offers/combo").contains("\"quantity\":2.0"))
        // B3
        assertTrue(get("/v1/salePlaces").contains("\"name\":\"Main hall\""))
        assertTrue(get("/v1/paymentTypes").contains("\"paymentMechanism\":\"POS\""))
        // B5
        val kitchen = "{\"id\":1,\"name\":\"Kitchen\",\"organizationId\":1,\"kdsId\":null,\"printSetting\":\"USE_WITH_PRINTING\",\"deleted\":false}"
        assertEquals(200, call("/v1/cookingPlaces/1", kitchen).first)
        assertTrue(get("/v1/cookingPlaces").contains("\"printSetting\":\"USE_WITH_PRINTING\""))
        // B6: the update reaches the back office
        assertEquals(200, call("/v1/soldout/1", "{\"stopListDishes\":[11,12]}").first)
        assertTrue(get("/v1/soldout").contains("\"stopListDishes\":[11,12]"))
        assertTrue(data.readText().contains("syncSoldoutItems"))
        // B7: the picture of the dish, through the back office
        assertTrue(get("/image/1").startsWith("\u0089PNG"))
        // B8
        assertTrue(get("/v1/onlineOffers").contains("\"refId\":\"offer-1\""))
        // BG10, BG11: a change of the back office's data shows after the hash poll and the next replication.
        data.writeText(data.readText().replace(Regex("\"title\": ?\"Soups\""), "\"title\":\"Hot soups\""))
        Thread.sleep(3000)
        runBlocking { ServiceLocator.replicationService().replicateAllTables() }
        assertTrue(get("/v1/tags").contains("\"title\":\"Hot soups\""))
        // B4: the first replication after activation knows no hashes yet; the next one commits them with their times.
        assertTrue(get("/v1/dictionaries").contains("\"id\":\"/fixedDiscounts\""))
    }
}
