/*
 * Repository for cancellation reasons keyed by Int. It draws its DAO from the main database and
 * inherits every query and save behaviour unchanged from AbstractDocumentRepository.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CancellationReasonDocumentRepository

class CancellationReasonDocumentRepositoryImpl
    : AbstractDocumentRepository<CancellationReasonDocument, Int>()
    , CancellationReasonDocumentRepository {

    override fun createDao(db: AppDatabase): CancellationReasonDocumentDao {
        return db.cancellationReasonDocumentDao()
    }

    // Narrows findById to a non-null return, and findAll returns the full list of reasons.
    interface CancellationReasonDocumentDao : AbstractDocumentDao<CancellationReasonDocument, Int> {
        override fun findById(id: Int): CancellationReasonDocument
        override fun findAll(): List<CancellationReasonDocument>
    }

}
