/*
 * Reactive repository for version documents, queried through the nested metadata state field.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.api.UpdaterFileStateEnum

/**
 * Репозиторий для работы с версиями из бэкофиса
 */
interface VersionsDocumentRepository : ReactiveMongoRepository<VersionDocument, Int> {
    /**
     * When the argument is left out, it matches documents in the NEW state.
     */
    fun findVersionDocumentByMetadataState(metadataState: UpdaterFileStateEnum = UpdaterFileStateEnum.NEW): Flux<VersionDocument?>
    /**
     * When the argument is left out, it matches documents in either the ACTIVE or the NEW state.
     */
    fun findVersionDocumentByMetadataStateIn(metadataState: Collection<UpdaterFileStateEnum> = listOf(UpdaterFileStateEnum.ACTIVE, UpdaterFileStateEnum.NEW)): Flux<VersionDocument?>
}
