/*
 * Serves dish group queries by fetching rows through the dish group DAO and filtering them by
 * terminal in memory, wrapping the results in Reactor types.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.DishGroupDocument
import ru.lanterix.terminal.client.database.DishGroupDocumentRepository

class DishGroupDocumentRepositoryImpl : AbstractDocumentRepository<DishGroupDocument, Int>(), DishGroupDocumentRepository {

    override fun createDao(db: AppDatabase): DishGroupDocumentDao = db.dishGroupDocumentDao()

    /**
     * Loads every group and keeps those whose terminalId equals the argument.
     */
    override fun findAllByTerminalId(terminalId: String): Flux<DishGroupDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.terminalId == terminalId })
    }

    /**
     * Yields empty when the id is missing or when the group belongs to a different terminal.
     */
    override fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<DishGroupDocument> =
        Mono.justOrEmpty(dao.findById(id)?.let {
            if (it.terminalId != terminalId) null
            else it
        })

    /**
     * The DAO delete runs eagerly inside Mono.just, and the count it returns is discarded.
     */
    override fun deleteAll(): Mono<Void> = Mono.just((dao as DishGroupDocumentDao).deleteAll()).then()
}
