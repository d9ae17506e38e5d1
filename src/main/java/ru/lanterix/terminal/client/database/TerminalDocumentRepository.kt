package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

/**
 * Репозиторий для работы с документами терминала
 */
interface TerminalDocumentRepository: ReactiveMongoRepository<TerminalDocument, String> {
}
