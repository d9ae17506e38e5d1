/*
 * Requests an online-offers dictionary from the backoffice and passes the response to
 * OnlineOffersResponseHandler, whose Mono yields two saved-offer counts.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import reactor.util.function.Tuple2

import ru.lanterix.terminal.common.DictionaryRequest
import ru.lanterix.terminal.common.SyncOnlineOffersResponse

/**
 * The table name goes on to the handler, which records the sync time under it.
 */
suspend fun ReplicationService.dictionaryRequestSkippingCheckHash(
        dictionaryRequest: DictionaryRequest,
        uriPath: String,
        cls: Class<SyncOnlineOffersResponse>,
        table: String
): Mono<Tuple2<Int, Int>> = backofficeWebClientService.dictionary(
        dictionaryRequest,
        "/dictionaries/${unversionedUriPath(uriPath)}",
        cls,
        OnlineOffersResponseHandler(table, this)
)
