// The project's own small copy of the Spring type, with only the members the code uses.
package org.springframework.data.mongodb.repository;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Implementations supply the five abstract members. The default members are built on them, and
 * an implementation may override them with its own storage calls.
 */
public interface ReactiveMongoRepository<T, ID> {
    Flux<T> findAll();

    /**
     * Completes empty when there is no entity with this id.
     */
    Mono<T> findById(ID id);

    /**
     * Emits the saved entity.
     */
    <S extends T> Mono<S> save(S entity);

    <S extends T> Mono<Void> delete(S entity);

    Mono<Boolean> existsById(ID id);

    /**
     * Saves the entities one after another on subscription and emits each saved one.
     */
    default <S extends T> Flux<S> saveAll(Iterable<S> entities) {
        return Flux.fromIterable(entities).concatMap(this::save);
    }

    /**
     * Same as save.
     */
    default <S extends T> Mono<S> insert(S entity) {
        return save(entity);
    }

    /**
     * The number of entities findAll emits.
     */
    default Mono<Long> count() {
        return findAll().count();
    }

    /**
     * Deletes the entity findById finds; an unknown id completes without deleting.
     */
    default Mono<Void> deleteById(ID id) {
        return findById(id).flatMap(this::delete);
    }

    /**
     * Deletes, one after another, every entity findAll emits.
     */
    default Mono<Void> deleteAll() {
        return findAll().concatMap(this::delete).then();
    }
}
