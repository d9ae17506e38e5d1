/*
 * Adapts a blocking AbstractDocumentDao to Spring's ReactiveMongoRepository, backed by the main
 * application database. Subclasses only supply the DAO. Each query runs synchronously when the
 * method is called, and the result is then wrapped in a Flux or Mono.
 */
package lanterix.webterminal.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import lanterix.webterminal.AppDatabase
import lanterix.webterminal.WTApplication
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

abstract class AbstractDocumentRepository<T, ID> : ReactiveMongoRepository<T, ID> {

    protected abstract fun createDao(db: AppDatabase): AbstractDocumentDao<T, ID>

    /**
     * Built on first access from WTApplication.database, so that database must be ready before any
     * repository method runs.
     */
    val dao by lazy { createDao(WTApplication.database) }

    override fun findAll(): Flux<T> {
        return Flux.fromIterable(dao.findAll())
    }

    override fun findById(id: ID): Mono<T> {
        return Mono.justOrEmpty(dao.findById(id))
    }

    /**
     * The DAO write happens during the apply call, before anyone subscribes, and the same instance
     * is emitted.
     */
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
