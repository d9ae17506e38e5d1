/*
 * Exposes a DAO from the table-order database as a ReactiveMongoRepository. Subclasses provide a
 * typed DAO through createDao. Every read or save is done synchronously when called, and only the
 * finished result is wrapped in a reactive type.
 */
package lanterix.webterminal.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import lanterix.webterminal.TableOrderAppDatabase
import lanterix.webterminal.WTApplication
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

abstract class AbstractDocumentTableOrderRepository<DAO: AbstractDocumentDao<T, ID>, T, ID> : ReactiveMongoRepository<T, ID> {

    protected abstract fun createDao(db: TableOrderAppDatabase): DAO

    /**
     * Created on first use from WTApplication.tableOrderDatabase, so that database must already
     * exist by then.
     */
    val dao by lazy { createDao(WTApplication.tableOrderDatabase) }

    override fun findAll(): Flux<T> {
        // The whole list is loaded at call time, and the Flux just replays it.
        return Flux.fromIterable(dao.findAll())
    }

    override fun findById(id: ID): Mono<T> {
        return Mono.justOrEmpty(dao.findById(id))
    }

    override fun <S : T> save(v: S): Mono<S> {
        return Mono.justOrEmpty(v.apply { dao.save(v) })
    }
    
    override fun <S : T> delete(v: S): Mono<Void> {
        return Mono.justOrEmpty(v).then()
    }

    override fun existsById(id: ID): Mono<Boolean> {
        return Mono.empty()
    }


}
