/*
 * Reads POS refund documents from the shift database and pages them by shift, turning the Pageable
 * into the DAO's skip and limit.
 */
package lanterix.webterminal.database

import org.springframework.data.domain.Pageable
import lanterix.webterminal.ShiftAppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.client.database.PosRefundDocumentRepository

class PosRefundDocumentRepositoryImpl : AbstractDocumentShiftRepository<PosRefundDocumentDao, PosRefundDocument, String>(), PosRefundDocumentRepository {

    override fun createDao(db: ShiftAppDatabase) = db.posRefundDocumentDao()

    /**
     * Page 1 with size 10 gives skip 10 and limit 10. A negative size gives skip 0.
     */
    override fun findByPosShiftDocumentId(posShiftDocumentId: String, pageable: Pageable): Flux<PosRefundDocument> =
        Flux.fromIterable(
            dao.findByPosShiftDocumentId(
                posShiftDocumentId,
                (if (pageable.size < 0) 0 else pageable.page * pageable.size),
                pageable.size
            )
        )
}
