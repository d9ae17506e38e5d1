/*
 * Declares the modifier DAO with Int ids, plus a bulk delete that returns Int.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ModifierDocument

interface ModifierDocumentDao : AbstractDocumentDao<ModifierDocument, Int> {
    override fun findAll(): List<ModifierDocument>
    override fun findById(id: Int): ModifierDocument
    fun deleteAll(): Int
}
