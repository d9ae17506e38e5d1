/*
 * Gives fixed markup documents a repository with no extra queries; its behaviour is inherited from
 * the shared base.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.client.database.FixedMarkupDocumentRepository

class FixedMarkupDocumentRepositoryImpl : AbstractDocumentRepository<FixedMarkupDocument, Int>(), FixedMarkupDocumentRepository {

    /**
     * Selects the fixed markup DAO from the app database.
     */
    override fun createDao(db: AppDatabase): FixedMarkupDocumentDao = db.fixedMarkupDocumentDao()
}
