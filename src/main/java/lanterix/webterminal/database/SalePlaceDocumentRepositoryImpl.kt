/*
 * Binds the generic document repository to sale place documents by supplying their DAO from
 * AppDatabase; every other operation comes from the base class.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.SalePlaceDocument
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository

class SalePlaceDocumentRepositoryImpl : AbstractDocumentRepository<SalePlaceDocument, Int>(), SalePlaceDocumentRepository {

    override fun createDao(db: AppDatabase): SalePlaceDocumentDao = db.salePlaceDocumentDao()
}
