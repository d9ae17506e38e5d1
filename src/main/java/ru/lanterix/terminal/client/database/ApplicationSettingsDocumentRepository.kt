/*
 * Reactive MongoDB access to settings documents, with id lookups split on whether currentUser is
 * set.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

interface ApplicationSettingsDocumentRepository : ReactiveMongoRepository<ApplicationSettingsDocument, String> {

    fun findByIdAndCurrentUserIsNotNull(id: String): Mono<ApplicationSettingsDocument>

    /**
     * The Mono is empty when no document has this id or when its currentUser is set.
     */
    fun findByIdAndCurrentUserIsNull(id: String): Mono<ApplicationSettingsDocument>

}
