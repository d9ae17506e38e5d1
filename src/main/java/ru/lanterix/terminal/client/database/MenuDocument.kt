/*
 * Holds a stored menu and converts it to a MenuItem, dropping salePlaceIdList and refId.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.MenuItem

class MenuDocument(val id: Int,
                   val name: String,
                   val dishIdList: List<Int>?,
                   val salePlaceIdList: List<Int>?,
                   val refId: String) {
    fun toMenuItem() = MenuItem(id, name, dishIdList)
}
