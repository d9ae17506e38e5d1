/*
 * Builds a document for each payment type, saves them all, then returns the original response and
 * marks the tables replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.common.PaymentTypesResponse

internal class SyncPaymentTypesResponseHandler(
    private val inlineService: ReplicationService,
    private val tables: List<String>,
    private val service: ReplicationService,
) : (PaymentTypesResponse) -> Mono<PaymentTypesResponse> {

    override fun invoke(r: PaymentTypesResponse): Mono<PaymentTypesResponse> {
        // A failed save ends the chain with an error, so replicateTableDone is not called.
        return service.paymentTypeDocumentRepository
            .saveAll(r.items.map { PaymentTypeDocument(it) })
            .collectList()
            .map(KeepPaymentTypesResponse(r))
            .doOnSuccess(PaymentTypesDoneHandler(inlineService, tables))
    }

}
