/*
 * Repository for combo documents on the main database. It adds only the DAO source and inherits
 * the reactive behaviour.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.client.database.ComboDocumentRepository

class ComboOffersDocumentRepositoryImpl
    : AbstractDocumentRepository<ComboDocument, Int>()
    , ComboDocumentRepository {

    override fun createDao(db: AppDatabase): ComboDocumentDao {
        return db.comboDocumentDao()
    }

}
