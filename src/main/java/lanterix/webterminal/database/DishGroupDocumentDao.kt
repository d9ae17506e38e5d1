/*
 * Declares data access for dish group documents: list all, find by integer id, and delete all.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.DishGroupDocument

interface DishGroupDocumentDao : AbstractDocumentDao<DishGroupDocument, Int> {

    override fun findAll(): List<DishGroupDocument>

    override fun findById(id: Int): DishGroupDocument?

    fun deleteAll(): Int
}
