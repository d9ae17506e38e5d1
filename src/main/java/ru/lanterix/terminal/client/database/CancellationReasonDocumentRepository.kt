/*
 * Reactive Mongo repository for cancellation reason documents keyed by their Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface CancellationReasonDocumentRepository : ReactiveMongoRepository<CancellationReasonDocument, Int>
