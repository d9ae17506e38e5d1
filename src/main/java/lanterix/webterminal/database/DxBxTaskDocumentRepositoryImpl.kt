/*
 * Exposes DxBxTask documents through the shared repository base and adds one status query that
 * passes straight through to the DAO.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.DxBxTaskDocument
import ru.lanterix.terminal.client.database.DxBxTaskDocumentRepository
import ru.lanterix.terminal.client.database.DxBxTaskStatus

class DxBxTaskDocumentRepositoryImpl : AbstractDocumentRepository<DxBxTaskDocument, String>(), DxBxTaskDocumentRepository {

    override fun createDao(db: AppDatabase): DxBxTaskDocumentDao = db.dxBxTaskDocumentDao()

    /**
     * Order comes from the DAO list unchanged, because Flux.fromIterable emits items in the list's
     * iteration order.
     */
    override fun findByStatusOrderByCreateTimeDesc(status: DxBxTaskStatus): Flux<DxBxTaskDocument> =
        Flux.fromIterable((dao as DxBxTaskDocumentDao).findByStatusOrderByCreateTimeDesc(status))
}
