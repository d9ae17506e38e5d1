/*
 * Reactive MongoDB access to image documents, keyed by name.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.stereotype.Repository

import reactor.core.publisher.Flux

@Repository
interface ImageDocumentRepository : ReactiveMongoRepository<ImageDocument, String> {
    /**
     * Streams every image whose typeTemplate matches exactly; the Flux is empty when none match.
     */
    fun findByTypeTemplate(typeTemplate: String): Flux<ImageDocument>
}
