/*
 * Requests table schemes from the backoffice when needed, saves every response item as a
 * TableSchemeDocument, and rebuilds a TableSchemeResponse from the saved documents.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.common.TableSchemeResponse

/**
 * With an empty items list, collectList still emits an empty list, so the tables are still marked
 * replicated.
 */
suspend fun ReplicationService.tableSchemasDictionaryRequest(
        tables: List<String>,
        uriPath: String,
        cls: Class<TableSchemeResponse>
) = if (needReplicateTable(tables)) backofficeWebClientService.dictionary(
        uriPath = "/dictionaries/${unversionedUriPath(uriPath)}",
        cls = cls,
        body = { tableSchemeResponse: TableSchemeResponse ->
            Flux.merge(
                    tableSchemeResponse.items.map {
                        // Flux.merge subscribes to all saves at once, so collected items follow
                        // completion order, not the response's order.
                        tableSchemeDocumentRepository.save(TableSchemeDocument(it))
                                .map(TableSchemeDocument::toTableSchemeItem)
                    }
            )
                    .collectList()
                    .map(::TableSchemeResponse)
                    .doOnSuccess { replicateTableDone(tables) }
        }
) else Mono.empty()
