/*
 * Replicates the scheduled discount dictionary from the backoffice by saving each item as a new
 * document, unless the tables need no replication. The saves are merged and collected, and once
 * the collection completes the tables are marked done.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument
import ru.lanterix.terminal.common.DiscountsScheduledResponse

/**
 * Синхронизация справочника скидок по расписанию
 */
private suspend fun ReplicationService.syncScheduledDiscountsRequest(
    tables: List<ReplicatedTable>,
    uriPath: String,
    cls: Class<DiscountsScheduledResponse>
): Mono<DiscountsScheduledResponse> {
    if (needReplicateTable(tables).not()) {
        return Mono.empty()
    }
    return backofficeWebClientService.dictionary("/dictionaries/${unversionedUriPath(uriPath)}", cls) {
        it.items.map {
            scheduledDiscountDocumentRepository.save(ScheduledDiscountDocument(it))
                .map {
                    it.toScheduledDiscountItem()
                }
        }
            .let { Flux.merge(it) }
            .collectList()
            .map {
                // The collected items are dropped, so the returned response always carries an
                // empty list.
                DiscountsScheduledResponse(emptyList())
            }
            .doOnSuccess { replicateTableDone(tables) }
    }
}
