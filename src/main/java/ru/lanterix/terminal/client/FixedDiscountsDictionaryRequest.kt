/*
 * Replicates the fixed-discount dictionary only while its tables still need it. Each received item
 * is saved as a document, and the saved copy is turned back into an item. Items matching the
 * current sale place are then gathered into the response.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.FixedDiscountDocument
import ru.lanterix.terminal.common.DiscountsResponse

private class FixedDiscountsDictionaryRequest(
  private val service: ReplicationService,
  private val tables: List<String>,
  private val uriPath: String,
  private val cls: Class<DiscountsResponse>,
  private val documentService: ReplicationService,
) {
  suspend fun request(): Mono<DiscountsResponse> {
    if (!service.needReplicateTable(tables)) {
      return Mono.empty()
    }

    return service.backofficeWebClientService.dictionary("/dictionaries/${service.unversionedUriPath(uriPath)}", cls) { response ->
      Flux.merge(response.items.map {
        // The saves run concurrently under Flux.merge, so the response order can differ from the
        // received order.
        documentService.fixedDiscountDocumentRepository.save(FixedDiscountDocument(it))
          .map(FixedDiscountToItemMapper)
      })
        .filter(FixedDiscountSalePlaceFilter(documentService))
        .collectList()
        .map(FixedDiscountsResponseBuilder)
        .doOnSuccess{
          // Tables are marked done only after every save succeeds; an error skips this.
          service.replicateTableDone(tables)
        }
    }
  }
}
