/*
 * Reactive Mongo access to OrganizationDocument keyed by Int id; the derived query streams only
 * organizations whose chestnyZnak is set.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux

interface OrganizationDocumentRepository: ReactiveMongoRepository<OrganizationDocument, Int> {
    fun findByChestnyZnakIsNotNull(): Flux<OrganizationDocument>
}
