package lanterix.webterminal.api

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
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

/** C1–C5: /v1/orders through the REST server, for a cashier signed in at the back-office stand-in, on an ATOL register's shift. */
@Config(instrumentedPackages = ["stubs.orders"])
@RunWith(RobolectricTestRunner::class)
class OrdersRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
    }

    private fun json(response: Pair<Int, String>): JsonNode {
        assertEquals(response.second, 200, response.first)
        return ObjectMapper().readTree(response.second)
    }

    private fun orders(path: String, body: String? = null, method: String = if (body == null) "GET" else "POST") =
        json(rest("/v1/orders$path", body, method))

    // Borscht (350) of the replicated menu, with [modifiers] (the menu's "Sour cream", 40, of the group "Extras").
    private fun borscht(guest: Int, quantity: Int, modifiers: String = "", id: String = "new") =
        "{\"id\":\"$id\",\"guestIdx\":$guest,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"cookingPlaceId\":1,\"quantity\":$quantity," +
            "\"product\":{\"id\":11,\"name\":\"Borscht\",\"price\":350,\"minPrice\":null,\"taxValue\":20,\"sellingType\":\"WHOLE\"}," +
            "\"itemModifiers\":[$modifiers]}"

    private val sourCream = "{\"id\":null,\"quantity\":1,\"product\":{\"id\":21,\"name\":\"Sour cream\",\"price\":40,\"min\":0,\"max\":2,\"modifierGroupInfo\":null}}"

    @Test
    fun openEditMoveDiscountListAndRefuse() {
        // C1: a new order on table 1 of the floor, on the register's open shift.
        val created = orders("", "{\"organizationId\":1,\"guestCount\":2,\"tableId\":1}", "PUT")
        val id = created["id"].asText()
        assertEquals("atol-00106", created["kkmId"].asText())
        assertEquals(101, created["waiterUserId"].asInt())
        assertEquals(id, orders("/$id/select", "{}")["id"].asText())
        assertEquals(id, orders("/current")["id"].asText())

        // C3: two borscht with sour cream and one without; the second changed to three, with a comment.
        orders("/$id/items", borscht(0, 2, sourCream), "PUT")
        val added = orders("/$id/items", borscht(0, 1), "PUT")["items"]
        val plain = added.single { it["itemModifiers"].isEmpty }["id"].asText()
        orders("/$id/items/$plain", borscht(0, 3, id = plain))
        var order = orders("/$id/items/$plain/comment", "{\"guestIdx\":0,\"comment\":\"no salt\"}")
        val changed = order["items"].single { it["id"].asText() == plain }
        assertEquals(3, changed["quantity"].asInt())
        assertEquals("no salt", changed["comment"].asText())
        // 2 × 350 + the sour cream 40 + 3 × 350.
        assertEquals(1790, order["baseSum"].asInt())

        // C4: a third guest, the plain borscht moved to guest 1, another waiter and table 2.
        assertEquals(3, orders("/$id/addGuest")["guestCount"].asInt())
        order = orders("/$id/moveItems", "{\"targetGuestIdx\":1,\"orderItemIdList\":[\"$plain\"]}")
        assertEquals(1, order["items"].single { it["id"].asText() == plain }["guestIdx"].asInt())
        assertEquals(102, orders("/$id/changeWaiter", "{\"newWaiterUserId\":102}")["waiterUserId"].asInt())
        assertEquals(2, orders("/$id/changeTable", "{\"newTableId\":2}")["tableId"].asInt())

        // C5: the staff discount (10 %) on both guests.
        val everything = order["items"].flatMap { listOf(it) + it["itemModifiers"] }.joinToString(",") { "\"${it["id"].asText()}\"" }
        order = orders("/$id/priceModifiers/1", "{\"guestIdxes\":[0,1],\"includedOrderItemsIds\":[$everything]}", "PUT")
        assertEquals(179, order["discountSum"].asInt())
        assertEquals(1611, order["totalSum"].asInt())

        // C2: the floor's list shows it with the same sums; nothing completed yet.
        val listed = orders("/incompleted?kkmId=atol-00106")["items"].single()
        assertEquals(order["totalSum"], listed["totalSum"])
        assertTrue(orders("/completed")["items"].isEmpty)

        // C1: deselected; an unknown order answers with its error status.
        orders("/$id/deselect", "{}")
        assertEquals(404, rest("/v1/orders/no-such/select", "{}").first)

        // Nobody signed in: an edit is refused and the order stays as it was.
        rest("/v1/application/logoutUser", "{}")
        assertTrue(rest("/v1/orders/$id/items", borscht(0, 1), "PUT").first >= 400)
        assertEquals(order["totalSum"], orders("/$id")["totalSum"])
    }
}
