/*
 * Reactive MongoDB repository for table hash documents with String ids, offering only inherited
 * operations.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

interface TableHashDocumentRepository : ReactiveMongoRepository<TableHashDocument, String>
