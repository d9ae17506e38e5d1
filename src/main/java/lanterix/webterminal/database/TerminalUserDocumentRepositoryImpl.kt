/*
 * Looks up terminal users by loading every row through findAll and scanning the rows in memory.
 * The first match is returned as a Mono.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository

class TerminalUserDocumentRepositoryImpl : AbstractDocumentRepository<TerminalUserDocument, Int>(),
    TerminalUserDocumentRepository {
    override fun createDao(db: AppDatabase): TerminalUserDocumentDao = db.terminalUserDocumentDao()
    /**
     * Only rows whose deleted equals false match, and if several share the PIN, the first in
     * findAll order wins.
     */
    override fun findByPinAndDeletedIsFalse(pin: String): Mono<TerminalUserDocument> =
        dao.findAll().firstOrNull { it.pin == pin && it.deleted == false }.let { Mono.justOrEmpty(it) }

    /**
     * No match yields an empty Mono, and the first matching row in findAll order is the one
     * returned.
     */
    override fun findByEmployeeId(id: Int): Mono<TerminalUserDocument?> =
        dao.findAll().firstOrNull { it.employeeId == id }.let { Mono.justOrEmpty(it) }
}
