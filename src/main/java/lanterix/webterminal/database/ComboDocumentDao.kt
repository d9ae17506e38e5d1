/*
 * DAO for combo documents keyed by Int, with non-null lookup results.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ComboDocument

interface ComboDocumentDao : AbstractDocumentDao<ComboDocument, Int> {
    override fun findById(id: Int): ComboDocument
    override fun findAll(): List<ComboDocument>
}
