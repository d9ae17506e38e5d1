/*
 * Repository for modifier documents on top of the generic document repository, with the DAO taken
 * from AppDatabase in createDao. The terminal-scoped lookups load rows from the DAO and apply the
 * terminal filter in memory, then wrap the result in Reactor types.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ModifierDocument
import ru.lanterix.terminal.client.database.ModifierDocumentRepository

class ModifierDocumentRepositoryImpl :
    AbstractDocumentRepository<ModifierDocument, Int>(), ModifierDocumentRepository {
    override fun createDao(db: AppDatabase) = db.modifierDocumentDao()

    override fun findAllByTerminalId(terminalId: String) =
        Flux.fromIterable(dao.findAll().filter { entry -> entry.terminalId == terminalId })

    /**
     * Empty in two cases: no row has this id, or the row belongs to a different terminal.
     */
    override fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<ModifierDocument> =
        dao.findById(id)
            ?.takeIf { it.terminalId == terminalId }
            .let { item -> if (item != null) Mono.just(item) else Mono.empty() }

    /**
     * Mono.just takes an already computed value, so the rows are deleted when this method is
     * called, not on subscription. The returned Mono only signals completion.
     */
    override fun deleteAll(): Mono<Void> =
        Mono.just((dao as ModifierDocumentDao).deleteAll()).then()
}
