/*
 * Answers dish queries by reading rows through the dish DAO, filtering them in memory and wrapping
 * the result in a Reactor Flux or Mono. Most finders load every row with findAll before filtering.
 * The two id lookups fetch a single row and turn it into an empty Mono if a condition fails. The
 * delete methods cast dao to DishDocumentDao to reach methods declared on that type.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.DishDocument
import ru.lanterix.terminal.client.database.DishDocumentRepository

class DishDocumentRepositoryImpl : AbstractDocumentRepository<DishDocument, Int>(), DishDocumentRepository {

    override fun createDao(db: AppDatabase): DishDocumentDao = db.dishDocumentDao()

    /**
     * Keeps only rows whose terminalId equals the argument, and emits nothing if none match.
     */
    override fun findAllByTerminalId(terminalId: String): Flux<DishDocument> =
        Flux.fromIterable(dao.findAll().filter { it.terminalId == terminalId })


    /**
     * The Mono is empty both when the id is missing and when the dish belongs to another terminal,
     * so callers cannot tell these cases apart.
     */
    override fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<DishDocument> =
        Mono.justOrEmpty(dao.findById(id)?.let {
            if (it.terminalId != terminalId) null
            else it
        })

    /**
     * For example, ids [1, 2] with dish 2 marked deleted emits only dish 1; ids with no stored row
     * are skipped.
     */
    override fun findByIdInAndDeletedIsFalseAndExcludeDiscountIsFalse(id: List<Int>): Flux<DishDocument> =
            Flux.fromIterable(dao.findAll().filter { id.contains(it.id) && !it.deleted && !it.excludeDiscount })

    // Matches dishes sharing at least one tag path with the given ones
    override fun findByTagPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(tagPaths: List<Int>): Flux<DishDocument> =
            Flux.fromIterable(dao.findAll().filter { it.tagPaths.intersect(tagPaths).isNotEmpty() && !it.deleted && !it.excludeDiscount })

    // Matches dishes sharing at least one path with the given ones
    override fun findByPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(paths: List<Int>): Flux<DishDocument> =
            Flux.fromIterable(dao.findAll().filter { it.paths.intersect(paths).isNotEmpty() && !it.deleted && !it.excludeDiscount })

    /**
     * The DAO delete runs as soon as this method is called, not on subscription, because Mono.just
     * takes a value that is already computed.
     */
    override fun deleteByOrganizationId(organizationId: Int?): Mono<Int> =
        Mono.just((dao as DishDocumentDao).deleteByOrganizationId(organizationId))

    override fun findByIdAndDeletedIsFalseAndExcludeDiscountIsFalse(id: Int): Mono<DishDocument> =
            Mono.justOrEmpty(dao.findById(id)?.let { if (it.deleted || it.excludeDiscount) null else it })

    /**
     * then() drops the count returned by the DAO and signals only completion.
     */
    override fun deleteAll(): Mono<Void> = Mono.just((dao as DishDocumentDao).deleteAll()).then()
}
