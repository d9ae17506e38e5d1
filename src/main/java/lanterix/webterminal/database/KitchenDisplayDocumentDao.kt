/*
 * Declares the kitchen-display DAO, narrowing the inherited lookup, delete and list methods to
 * KitchenDisplayDocument with String ids.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.KitchenDisplayDocument

interface KitchenDisplayDocumentDao : AbstractDocumentDao<KitchenDisplayDocument, String> {
    override fun findById(id: String): KitchenDisplayDocument
    override fun delete(value: KitchenDisplayDocument)
    override fun findAll(): List<KitchenDisplayDocument>
}
