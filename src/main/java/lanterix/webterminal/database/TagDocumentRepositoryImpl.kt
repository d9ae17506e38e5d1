/*
 * Binds tag documents with integer ids to the generic document repository, taking its DAO from the
 * application database.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import ru.lanterix.terminal.client.database.TagDocument
import ru.lanterix.terminal.client.database.TagDocumentRepository

class TagDocumentRepositoryImpl : AbstractDocumentRepository<TagDocument, Int>(), TagDocumentRepository {
    override fun createDao(db: AppDatabase): TagDocumentDao = db.tagDocumentDao()
}
