/*
 * Answers GET /currencies by reading every stored currency document, dropping those flagged
 * deleted, converting the rest and returning them sorted by id in one response.
 */
package ru.lanterix.terminal.client.api.currencies

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.CurrencyDocument
import ru.lanterix.terminal.client.database.CurrencyDocumentRepository
import ru.lanterix.terminal.common.Currency
import ru.lanterix.terminal.common.CurrencyResponse

@RestController
@RequestMapping("/currencies")
class CurrenciesController(
    val currencyDocumentRepository: CurrencyDocumentRepository,
    val replicationService: ReplicationService
) {
    @GetMapping
    fun currencies(
        request: ServerHttpRequest
    ): Mono<CurrencyResponse> {
        // The sort happens after collecting, so an empty store, or one where all documents are
        // deleted, still yields a response holding an empty list.
        return currencyDocumentRepository.findAll()
            .filter { !it.deleted }
            .map(CurrencyDocument::toCurrency)
            .collectSortedList(compareBy(Currency::id))
            .map(::CurrencyResponse)
    }
}
