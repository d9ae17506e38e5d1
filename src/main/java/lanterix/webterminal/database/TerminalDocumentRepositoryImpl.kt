/*
 * Binds terminal documents with string ids to the generic document repository, getting the DAO
 * from the application database.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import ru.lanterix.terminal.client.database.TerminalDocument
import ru.lanterix.terminal.client.database.TerminalDocumentRepository

class TerminalDocumentRepositoryImpl : AbstractDocumentRepository<TerminalDocument, String>(), TerminalDocumentRepository {
    override fun createDao(db: AppDatabase): TerminalDocumentDao = db.terminalDocumentDao()
}
