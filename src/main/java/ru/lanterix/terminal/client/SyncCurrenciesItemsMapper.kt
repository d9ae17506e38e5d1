/*
 * For each currency in the response, loads its document by id or creates one, saves it updated
 * from the currency, and rebuilds a response from the saved items.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.CurrencyDocument
import ru.lanterix.terminal.common.CurrencyResponse

class SyncCurrenciesItemsMapper(
    private val receiver: ReplicationService,
    private val tables: List<String>,
    private val service: ReplicationService
) : (CurrencyResponse) -> Mono<CurrencyResponse> {

    override fun invoke(response: CurrencyResponse): Mono<CurrencyResponse> {
        return response.items.map { currency ->
            service.currencyDocumentRepository.findById(currency.id)
                .switchIfEmpty(Mono.just(CurrencyDocument(currency)))
                .flatMap(
                    SaveCurrencyDocument(service, currency)
                )
                .map(CurrencyDocumentToItemMapper)
        }.let {
            // Merged saves complete in any order and collectList does not sort, so item order may
            // differ from the request.
            Flux.merge(it)
                .collectList()
                .map(CurrencyResponseMapper)
                .doOnSuccess {
                    receiver.replicateTableDone(tables)
                }
        }
    }
}
