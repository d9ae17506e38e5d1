/*
 * Declares data access for fixed markup documents: list all and find by integer id.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.FixedMarkupDocument

interface FixedMarkupDocumentDao : AbstractDocumentDao<FixedMarkupDocument, Int> {

    override fun findAll(): List<FixedMarkupDocument>

    override fun findById(id: Int): FixedMarkupDocument?
}
