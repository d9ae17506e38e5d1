/*
 * Merges received markups into their stored documents. Only the results that pass the sale-place
 * filter go into the response, and then the tables are marked as replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.common.DiscountsResponse

private class FixedMarkupsResponseMapper(
  private val service: ReplicationService,
  private val tables: List<String>,
  private val documentService: ReplicationService
  ) : (DiscountsResponse) -> Mono<DiscountsResponse> {
  override fun invoke(response: DiscountsResponse): Mono<DiscountsResponse> {
    // Flux.merge runs the lookups and updates concurrently, so the result order may differ from
    // the received order.
    return Flux.merge(response.items.map{ item ->
      // Reuse the stored markup document if there is one, otherwise start from the received item
      documentService.fixedMarkupDocumentRepository.findById(item.id)
        .switchIfEmpty(Mono.just(FixedMarkupDocument(item)))
        .flatMap(FixedMarkupDocumentUpdater(documentService, item))
        .map(FixedMarkupItemMapper)
    })
      .filter(FixedMarkupSalePlaceFilter(documentService))
      .collectList()
      .map(FixedMarkupsResponseBuilder)
      .doOnSuccess{
        // Reached only when every lookup and update finished without an error.
        service.replicateTableDone(tables)
      }
  }
}
