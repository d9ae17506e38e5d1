/*
 * DAO for currency documents keyed by Int, with lookups declared as non-null.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.CurrencyDocument

interface CurrencyDocumentDao : AbstractDocumentDao<CurrencyDocument, Int> {
    override fun findById(id: Int): CurrencyDocument
    override fun findAll(): List<CurrencyDocument>
}
