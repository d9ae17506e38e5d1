/*
 * Declares the menu DAO, adding a bulk delete and a sale-place query to the inherited typed
 * lookups.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.MenuDocument

interface MenuDocumentDao : AbstractDocumentDao<MenuDocument, String> {
    override fun findAll(): List<MenuDocument>
    override fun findById(id: String): MenuDocument
    fun deleteAll(): Int
    fun findBySalePlaceId(salePlaceId: Int): List<MenuDocument>
}
