/*
 * Reactive template repository with String ids and a name search.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux

interface TemplateDocumentRepository : ReactiveMongoRepository<TemplateDocument, String> {
    /**
     * Query derived from the method name: templates whose name contains includeWord.
     */
    fun findByNameContaining(includeWord: String): Flux<TemplateDocument>
}
