/*
 * Adds to the generic DAO deletes for modifier links by organization or cooking place. Both take
 * nullable ids and return an Int.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ModifierLinkDocument

interface ModifierLinkDocumentDao : AbstractDocumentDao<ModifierLinkDocument, Int> {
    override fun findAll(): List<ModifierLinkDocument>
    override fun findById(id: Int): ModifierLinkDocument?
    override fun delete(value: ModifierLinkDocument)
    fun deleteByOrganizationId(organizationId: Int?): Int
    fun deleteByCookingPlaceId(cookingPlaceId: Int?): Int
}
