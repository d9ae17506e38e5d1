/*
 * Reactive MongoDB repository for SalePlaceDocument, keyed by its integer id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface SalePlaceDocumentRepository : ReactiveMongoRepository<SalePlaceDocument, Int>
