/*
 * Lists the dictionaries a terminal client can fetch, each with the time its data was last
 * replicated. The controller takes the per-table sync times from ReplicationService and renames
 * each replication table to the endpoint path that serves it. It drops tables that have no
 * endpoint and returns one Dictionary for each path that remains.
 */
package ru.lanterix.terminal.client.api.dictionaries

import java.time.ZoneOffset
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import ru.lanterix.terminal.client.ReplicationService

@RestController
@RequestMapping("/dictionaries")
class DictionariesController(val replicationService: ReplicationService) {
    @RequestMapping("")
    fun index(): List<Dictionary> {
        // When several tables map to one path (for example "combo" and "combo_wh_saleplace" both
        // become "/offers/combo"), mapKeys keeps only the later entry. Which sync time survives
        // therefore depends on the iteration order of the returned map. Each time is read as UTC
        // and sent as whole epoch seconds.
        return replicationService.syncTimeTables()
                .mapKeys { (tableName, _) -> mapReplicationTableToDictName(tableName) }
                .filterKeys { it != null }
                .map { (id, lastSyncTime) ->
                    Dictionary(id!!, lastSyncTime.toEpochSecond(ZoneOffset.UTC))
                }
    }

    // Endpoint path of the dictionary fed by a replication table, or null for tables not exposed as dictionaries
    private fun mapReplicationTableToDictName(tableName: String) = when (tableName) {
        "company_business" -> "/organizations"
        "wh_saleplace" -> "/salePlaces"
        "wh_cookingplace" -> "/cookingPlaces"
        "soldoutlist_storeitem", "soldoutlist" -> "/soldout"
        "payment_type" -> "/paymentTypes"
        "dict_order_discard_reason" -> "/cancellationReasons"
        "crm_discountprogram" -> "/fixedDiscounts"
        "crm_discountprogram.scheduled" -> "/scheduledDiscounts"
        "crm_customergroup" -> "/fixedDiscounts"
        "crm_fixedmarkup" -> "/fixedMarkups"
        "identity_layer" -> "/identitylayer"
        "offers" -> "/onlineOffers"
        "combo", "combo_wh_saleplace", "combo_set_dish", "combo_set_dishcategory", "combo_set_storeitemtag" -> "/offers/combo"
        "specialset", "specialset_wh_saleplace", "specialset_set_dish", "specialset_set_dishcategory", "specialset_set_storeitemtag", "specialset_set_group" -> "/offers/specialSet"
        "storeitem" -> "/nomenclature/items"
        "wh_dish_sale_link" -> "/nomenclature/items/sales"
        "pricelist" -> "/menus"
        "modifieritem" -> "/nomenclature/modifiers"
        "wh_modifier_link" -> "/nomenclature/modifierLinks"
        "front_tablescheme" -> "/tableSchemas"
        "storeitemtag" -> "/tags"
        "sys_user", "sys_right_link" -> "/terminalUsers"
        else -> null
    }
}
