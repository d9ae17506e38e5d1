/*
 * Declares the DAO for soldout list documents keyed by Int, with save delegating to the inherited
 * default implementation.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.SoldoutListDocument

interface SoldoutListDocumentDao: AbstractDocumentDao<SoldoutListDocument, Int> {
  override fun save(value: SoldoutListDocument): SoldoutListDocument {
    return super.save(value)
  }

  override fun findAll(): List<SoldoutListDocument>

  override fun findById(id: Int): SoldoutListDocument
}
