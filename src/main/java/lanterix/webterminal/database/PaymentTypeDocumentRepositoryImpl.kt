/*
 * Serves payment type documents reactively by calling the DAO synchronously and wrapping the
 * results. Mono.justOrEmpty turns a null single result into an empty Mono.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism

class PaymentTypeDocumentRepositoryImpl : AbstractDocumentRepository<PaymentTypeDocument, Int>(), PaymentTypeDocumentRepository {

    override fun createDao(db: AppDatabase) = db.paymentTypeDocumentDao()

    /**
     * Loads every payment type and filters in memory, so the first match in the DAO's list order
     * wins. When nothing matches, the Mono is empty.
     */
    override fun findByTypeAndPaymentMechanism(type: PaymentTypeKind, paymentMechanism: PaymentTypeMechanism): Mono<PaymentTypeDocument> = Mono.justOrEmpty(dao.findAll().firstOrNull { it.type == type && it.paymentMechanism == paymentMechanism })

    override fun findByRefId(refId: String): Mono<PaymentTypeDocument> = Mono.justOrEmpty((dao as PaymentTypeDocumentDao).findByRefId(refId))

    /**
     * Disabled filtering is left to the DAO query, unlike the in-memory filter above.
     */
    override fun findAllByDisabledIsFalse() = Flux.fromIterable((dao as PaymentTypeDocumentDao).findAllByDisabledIsFalse())
}
