/*
 * Reactive Mongo repository for terminal users keyed by Int id, with queries derived from method
 * names.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

/**
 * Репозиторий для работы с документами пользователей терминала.
 */
interface TerminalUserDocumentRepository : ReactiveMongoRepository<TerminalUserDocument, Int> {
	/**
	 * Looks up the pin only among users whose deleted flag is false.
	 */
	fun findByPinAndDeletedIsFalse(pin: String): Mono<TerminalUserDocument>
	fun findByEmployeeId(id: Int): Mono<TerminalUserDocument?>
}
