/*
 * Gives reactive MongoDB access to payment documents through Spring Data, which derives each query
 * from its method name.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.domain.Pageable
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import java.math.BigDecimal

interface PosPaymentDocumentRepository : ReactiveMongoRepository<PosPaymentDocument, String> {
    /**
     * Pages one shift's payments, with the page and sort taken from the Pageable.
     */
    fun findByPosShiftDocumentId(posShiftDocumentId: String, pageable: Pageable): Flux<PosPaymentDocument>
    fun countByPosShiftDocumentId(posShiftDocumentId: String): Mono<Long>
    /**
     * Looks up the payment that matches all four values: device, amount, authorization code and
     * RRN.
     */
    fun findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(
        deviceId: String,
        amount: BigDecimal,
        authorizationCode: String?,
        rrn: String?
    ): Mono<PosPaymentDocument>
}
