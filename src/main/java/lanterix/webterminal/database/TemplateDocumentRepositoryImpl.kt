/*
 * Exposes template documents through the generic repository and adds a search and a bulk delete.
 * It reaches those extra queries by casting the inherited dao to TemplateDocumentDao.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import reactor.kotlin.core.publisher.toMono

import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.client.database.TemplateDocumentRepository

class TemplateDocumentRepositoryImpl : AbstractDocumentRepository<TemplateDocument, String>(), TemplateDocumentRepository {
    override fun createDao(db: AppDatabase): TemplateDocumentDao = db.templateDocumentDao()
    /**
     * The cast relies on createDao having supplied a TemplateDocumentDao, and the query runs as
     * soon as this method is called.
     */
    override fun findByNameContaining(includeWord: String): Flux<TemplateDocument> =
        (dao as TemplateDocumentDao).findByNameContaining(includeWord).toFlux()

    /**
     * The delete runs immediately, and then() drops the row count so only completion is signalled.
     */
    override fun deleteAll(): Mono<Void> = (dao as TemplateDocumentDao).deleteAll().toMono().then()
}
