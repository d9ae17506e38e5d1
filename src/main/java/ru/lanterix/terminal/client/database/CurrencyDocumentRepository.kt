/*
 * Reactive MongoDB repository storing CurrencyDocument records keyed by their Int id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface CurrencyDocumentRepository : ReactiveMongoRepository<CurrencyDocument, Int>
