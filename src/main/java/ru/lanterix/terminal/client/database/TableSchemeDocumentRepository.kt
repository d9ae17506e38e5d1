/*
 * Reactive Mongo repository for table schemes, keyed by the Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface TableSchemeDocumentRepository : ReactiveMongoRepository<TableSchemeDocument, Int>
