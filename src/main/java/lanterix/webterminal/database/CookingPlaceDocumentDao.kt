/*
 * DAO for cooking places keyed by Int; findById is declared to return a non-null value.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.CookingPlaceDocument

interface CookingPlaceDocumentDao : AbstractDocumentDao<CookingPlaceDocument, Int> {
    override fun findById(id: Int): CookingPlaceDocument
    override fun findAll(): List<CookingPlaceDocument>
}
