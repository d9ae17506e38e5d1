package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

/**
 * Репозиторий для работы с организациями, подключившиеся к ресурсу ТрюАпи
 */
interface TrueApiDocumentRepository: ReactiveMongoRepository<TrueApiDocument, String> {
    /**
     * Completes empty when no document has this organizationId.
     */
    fun findByOrganizationId(organizationId: Int): Mono<TrueApiDocument?>
}
