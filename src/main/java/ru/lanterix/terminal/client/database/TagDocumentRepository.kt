/*
 * Reactive Mongo repository for tags, keyed by the Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface TagDocumentRepository : ReactiveMongoRepository<TagDocument, Int>
