/*
 * Narrows the generic document DAO to modifier group documents keyed by Int and adds a bulk
 * delete.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ModifierGroupDocument

interface ModifierGroupDocumentDao : AbstractDocumentDao<ModifierGroupDocument, Int> {
    override fun findAll(): List<ModifierGroupDocument>
    override fun findById(id: Int): ModifierGroupDocument?
    fun deleteAll(): Int
}
