/*
 * Provides reactive access to POS payment documents in the shift database. It translates a Spring
 * Pageable into skip and limit, and BigDecimal amounts into Double, for the DAO.
 */
package lanterix.webterminal.database

import org.springframework.data.domain.Pageable
import lanterix.webterminal.ShiftAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosPaymentDocumentRepository
import java.math.BigDecimal

class PosPaymentDocumentRepositoryImpl : AbstractDocumentShiftRepository<PosPaymentDocumentDao, PosPaymentDocument, String>(), PosPaymentDocumentRepository {

    override fun createDao(db: ShiftAppDatabase) = db.posPaymentDocumentDao()

    /**
     * Skip is page times size, so page 2 with size 20 skips 40. A negative size forces skip to 0
     * but is still passed as the limit.
     */
    override fun findByPosShiftDocumentId(posShiftDocumentId: String, pageable: Pageable): Flux<PosPaymentDocument> =
        Flux.fromIterable(
            dao.findByPosShiftDocumentId(
                posShiftDocumentId,
                (if (pageable.size < 0) 0 else pageable.page * pageable.size),
                pageable.size
            )
        )

    override fun findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(deviceId: String, amount: BigDecimal, authorizationCode: String?, rrn: String?): Mono<PosPaymentDocument> =
        Mono.justOrEmpty(dao.findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(deviceId, amount.toDouble(), authorizationCode, rrn))

    /**
     * Widens the DAO's Int count to Long.
     */
    override fun countByPosShiftDocumentId(posShiftDocumentId: String) = Mono.just(dao.countByPosShiftDocumentId(posShiftDocumentId).toLong())
}
