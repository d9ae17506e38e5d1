package lanterix.webterminal.database

import java.time.OffsetDateTime
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.UpdaterFileStateEnum
import ru.lanterix.terminal.client.database.MetadataDocument
import ru.lanterix.terminal.client.database.VersionDocument
import ru.lanterix.terminal.client.database.VersionsDocumentRepository

/**
 * Every member except findVersionDocumentByMetadataStateIn completes empty. Lookups find nothing,
 * save emits no saved value, and existsById emits no boolean.
 */
class VersionsDocumentRepositoryImpl: VersionsDocumentRepository {

    override fun findById(id: Int): Mono<VersionDocument> {
        return Mono.empty()
    }

    override fun <S : VersionDocument> save(v: S): Mono<S> {
        return Mono.empty()
    }

    override fun findAll(): Flux<VersionDocument> {
        return Flux.empty()
    }

    override fun findVersionDocumentByMetadataState(metadataState: UpdaterFileStateEnum): Flux<VersionDocument?> {
        return Flux.empty()
    }

    // Always returns one fixed active version, whatever states are asked for
    override fun findVersionDocumentByMetadataStateIn(metadataState: Collection<UpdaterFileStateEnum>): Flux<VersionDocument?> {
        // The single document reports state ACTIVE with version "9.5.8 (259)" (the minimum mobile UI API).
        // uploadDate is taken from the clock on each call, so it differs between calls.
        return Flux.fromArray(arrayOf(VersionDocument("", filename = "",
                length = 0, chunkSize = 0, uploadDate = OffsetDateTime.now(),
                metadata = MetadataDocument(UpdaterFileStateEnum.ACTIVE, version = "9.5.8 (259)", md5 = ""))))
    }

    override fun <S : VersionDocument> delete(v: S): Mono<Void> {
        // then() turns the empty Mono into a bare completion signal with no value.
        return Mono.empty<Void>().then()
    }

    override fun existsById(id: Int): Mono<Boolean> {
        return Mono.empty()
    }
}
