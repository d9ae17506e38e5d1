/*
 * Wraps the image-document DAO in Reactor types and answers template lookups by filtering every
 * stored document in memory.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ImageDocument
import ru.lanterix.terminal.client.database.ImageDocumentRepository

class ImageDocumentRepositoryImpl : AbstractDocumentRepository<ImageDocument, String>(), ImageDocumentRepository {
    override fun createDao(db: AppDatabase): ImageDocumentDao = db.imageDocumentDao()

    override fun findByTypeTemplate(typeTemplate: String): Flux<ImageDocument> = Flux.fromIterable(
            dao
                    .findAll()
                    .filter { it.typeTemplate == typeTemplate })

    /**
     * deleteAll runs at once when this method is called, not when the Mono is subscribed, and
     * then() drops its return value.
     */
    override fun deleteAll(): Mono<Void> = Mono.just((dao as ImageDocumentDao).deleteAll()).then()
}
