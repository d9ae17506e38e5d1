/*
 * Repository for modifier group documents, backed by the DAO from AppDatabase. Lookups scoped to a
 * terminal read rows through the DAO and keep only those whose terminalId matches. Results come
 * back as Flux or Mono.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ModifierGroupDocument
import ru.lanterix.terminal.client.database.ModifierGroupDocumentRepository

class ModifierGroupDocumentRepositoryImpl :
    AbstractDocumentRepository<ModifierGroupDocument, Int>(), ModifierGroupDocumentRepository {
    override fun createDao(db: AppDatabase) = db.modifierGroupDocumentDao()

    override fun findAllByTerminalId(terminalId: String): Flux<ModifierGroupDocument> =
        Flux.fromIterable(dao.findAll().filter { entry -> entry.terminalId == terminalId })

    /**
     * A row that exists but has another terminalId gives the same empty Mono as a missing id.
     */
    override fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<ModifierGroupDocument> =
        dao.findById(id)
            ?.takeIf { it.terminalId == terminalId }
            .let { item -> if (item != null) Mono.just(item) else Mono.empty() }

    /**
     * Deletion runs eagerly while Mono.just is built. The Int returned by the DAO is dropped by
     * then().
     */
    override fun deleteAll() =
        Mono.just((dao as ModifierGroupDocumentDao).deleteAll()).then()
}
