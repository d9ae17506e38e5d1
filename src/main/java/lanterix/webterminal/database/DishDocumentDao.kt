/*
 * Declares data access for dish documents: list all, look up by integer id, and delete in bulk
 * either by organization or for every row.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.DishDocument

interface DishDocumentDao : AbstractDocumentDao<DishDocument, Int> {

    override fun findAll(): List<DishDocument>

    override fun findById(id: Int): DishDocument?

    fun deleteByOrganizationId(organizationId: Int?): Int

    fun deleteAll(): Int
}
