/*
 * Inherited reactive MongoDB CRUD for fixed markup documents, keyed by Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface FixedMarkupDocumentRepository : ReactiveMongoRepository<FixedMarkupDocument, Int> {
}
