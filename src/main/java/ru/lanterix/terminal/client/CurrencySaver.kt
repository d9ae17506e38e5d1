/*
 * Function object that saves a document through the service's currency repository after merging in
 * the held currency.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.CurrencyDocument
import ru.lanterix.terminal.common.Currency

class CurrencySaver(
        private val service: ReplicationService,
        private val currency: Currency
) : (CurrencyDocument) -> Mono<out CurrencyDocument> {

    /**
     * What gets saved is the result of fromCurrency with the held currency.
     */
    override fun invoke(it: CurrencyDocument) = service.currencyDocumentRepository.save(it.fromCurrency(currency))
}
