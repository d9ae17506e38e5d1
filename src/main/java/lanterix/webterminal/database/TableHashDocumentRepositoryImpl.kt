/*
 * Binds table hash documents to the DAO from AppDatabase, and all other repository behaviour is
 * inherited from AbstractDocumentRepository.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.TableHashDocument
import ru.lanterix.terminal.client.database.TableHashDocumentRepository

class TableHashDocumentRepositoryImpl : AbstractDocumentRepository<TableHashDocument, String>(),
                                        TableHashDocumentRepository {
  override fun createDao(db: AppDatabase): TableHashDocumentDao {
    return db.tableHashDocumentDao()
  }
}
