/*
 * Declares the DAO for table hash documents keyed by String, with save delegating to the inherited
 * default implementation.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.TableHashDocument

interface TableHashDocumentDao: AbstractDocumentDao<TableHashDocument, String> {
  override fun save(value: TableHashDocument): TableHashDocument {
    return super.save(value)
  }

  override fun findAll(): List<TableHashDocument>

  override fun findById(id: String): TableHashDocument
}
