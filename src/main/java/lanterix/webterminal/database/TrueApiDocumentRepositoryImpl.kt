/*
 * Adds an organization lookup on top of the generic repository by casting the inherited dao to
 * TrueApiDocumentDao.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.TrueApiDocument
import ru.lanterix.terminal.client.database.TrueApiDocumentRepository

class TrueApiDocumentRepositoryImpl : AbstractDocumentRepository<TrueApiDocument, String>(), TrueApiDocumentRepository {
    override fun createDao(db: AppDatabase): TrueApiDocumentDao = db.trueApiDocumentDao()
    /**
     * A null row becomes an empty Mono, and the query runs as soon as this method is called.
     */
    override fun findByOrganizationId(organizationId: Int): Mono<TrueApiDocument?> =
        (dao as TrueApiDocumentDao).findByOrganizationId(organizationId).let { Mono.justOrEmpty(it) }
}
