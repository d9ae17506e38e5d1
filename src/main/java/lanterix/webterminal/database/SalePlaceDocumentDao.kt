/*
 * Declares lookup by integer id, which returns null if absent, and listing for sale place
 * documents.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.SalePlaceDocument

interface SalePlaceDocumentDao : AbstractDocumentDao<SalePlaceDocument, Int>{
    override fun findById(id: Int): SalePlaceDocument?
    override fun findAll(): List<SalePlaceDocument>
}
