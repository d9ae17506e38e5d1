/*
 * Composite document id that pairs an item with a sale place.
 */
package ru.lanterix.terminal.client.database

import java.io.Serializable

class NomenclatureItemSaleKey(
    var itemId: Int,
    var salePlaceId: Int
) : Serializable
