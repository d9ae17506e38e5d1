/*
 * Exposes fixed discount documents through the shared repository base and adds a filtered id
 * lookup wrapped as a Mono.
 */
package lanterix.webterminal.database

import java.math.BigDecimal
import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toMono
import ru.lanterix.terminal.client.database.FixedDiscountDocument
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository

class FixedDiscountDocumentRepositoryImpl : AbstractDocumentRepository<FixedDiscountDocument, Int>(), FixedDiscountDocumentRepository {

    override fun createDao(db: AppDatabase): FixedDiscountDocumentDao = db.fixedDiscountDocumentDao()

    /**
     * The DAO is called eagerly and its result is wrapped with toMono; the cast reaches a method
     * declared on FixedDiscountDocumentDao.
     */
    override fun findByIdAndValueGreaterThanAndDeletedIsFalse(id: Int, value: BigDecimal): Mono<FixedDiscountDocument> =
        (dao as FixedDiscountDocumentDao).findByIdAndValueGreaterThanAndDeletedIsFalse(id, value).toMono()
}
