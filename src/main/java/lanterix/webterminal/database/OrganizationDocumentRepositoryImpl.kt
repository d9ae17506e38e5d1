/*
 * Adapts the organization document DAO to the reactive OrganizationDocumentRepository by wrapping
 * the DAO's synchronous list results in a Flux.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository

class OrganizationDocumentRepositoryImpl : AbstractDocumentRepository<OrganizationDocument, Int>(), OrganizationDocumentRepository {

    override fun createDao(db: AppDatabase) = db.organizationDocumentDao()

    /**
     * The DAO query runs as soon as this method is called, not when the Flux is subscribed.
     */
    override fun findByChestnyZnakIsNotNull(): Flux<OrganizationDocument> = Flux.fromIterable((dao as OrganizationDocumentDao).findByChestnyZnakIsNotNull())
}
