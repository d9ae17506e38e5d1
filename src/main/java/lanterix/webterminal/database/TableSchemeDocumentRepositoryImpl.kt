/*
 * Binds table scheme documents with integer ids to the generic document repository, and its only
 * code takes the DAO from the application database.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository

class TableSchemeDocumentRepositoryImpl : AbstractDocumentRepository<TableSchemeDocument, Int>(), TableSchemeDocumentRepository {
    override fun createDao(db: AppDatabase): TableSchemeDocumentDao = db.tableSchemeDocumentDao()
}
