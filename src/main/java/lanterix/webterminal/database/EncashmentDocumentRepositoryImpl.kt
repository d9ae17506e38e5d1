/*
 * Serves encashment queries from the special database rather than the app database. The base class
 * is typed on the concrete DAO, so its methods are called without casts. The status queries filter
 * all rows in memory, and the shift query is passed straight to the DAO.
 */
package lanterix.webterminal.database

import lanterix.webterminal.SpecialAppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.EncashmentDocumentRepository

class EncashmentDocumentRepositoryImpl : AbstractDocumentSpecialRepository<EncashmentDocumentDao, EncashmentDocument, String>(), EncashmentDocumentRepository {

    override fun createDao(db: SpecialAppDatabase): EncashmentDocumentDao = db.encashmentDocumentDao()

    /**
     * Compares only replicationStatus on the full list returned by findAll.
     */
    override fun findByReplicationStatus(replicationStatus: ReplicationStatus): Flux<EncashmentDocument> =
        Flux.fromIterable(dao.findAll().filter { it.replicationStatus == replicationStatus })

    /**
     * Both conditions must hold: for example, a shift whose entries have two different statuses
     * yields only the entries with the requested status.
     */
    override fun findByDocumentShiftIdAndReplicationStatus(documentShiftId: String, replicationStatus: ReplicationStatus): Flux<EncashmentDocument> =
        Flux.fromIterable(dao.findAll().filter { it.replicationStatus == replicationStatus && it.documentShiftId == documentShiftId })

    override fun findByDocumentShiftId(documentShiftId: String): Flux<EncashmentDocument> =
        Flux.fromIterable(dao.findByDocumentShiftId(documentShiftId))
}
