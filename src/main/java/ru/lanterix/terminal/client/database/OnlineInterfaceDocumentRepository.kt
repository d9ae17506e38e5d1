/*
 * Reactive repository for online interface settings. Its finder emits the document with the lowest
 * id, or completes empty when none is stored.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.stereotype.Repository
import reactor.core.publisher.Mono

@Repository
interface OnlineInterfaceDocumentRepository : ReactiveMongoRepository<OnlineInterfaceDocument, Int>{
    fun findFirstByOrderById(): Mono<OnlineInterfaceDocument>
}
