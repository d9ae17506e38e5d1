/*
 * Reactive Mongo repository for combo offer documents keyed by Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface ComboDocumentRepository : ReactiveMongoRepository<ComboDocument, Int>
