/*
 * Fetches the terminal users dictionary from the back office, stores each user locally, and
 * returns the saved users as a response. Tables are checked with the receiver service, but the
 * repository comes from outerService. The table is marked replicated only after every save has
 * finished.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.common.TerminalUsersResponse

/**
 * Download and replicate users from Backoffice
 */
internal suspend fun ReplicationService.syncTerminalUsersDictionary(
    outerService: ReplicationService,
    tables: List<String>,
    uriPath: String,
    cls: Class<TerminalUsersResponse>,
): Mono<TerminalUsersResponse> {
    if (!needReplicateTable(tables)) return Mono.empty()
    val path = "/dictionaries/${unversionedUriPath(uriPath)}"

    return backofficeWebClientService.dictionary(path, cls) { response: TerminalUsersResponse ->
        val mapMonos = response.items.map {
            val document = TerminalUserDocument(
                it,
                TerminalUserDocument.createTerminalAccessRights(it.accessRights)
            )
            outerService.terminalUserDocumentRepository.save(document)
                .map(TerminalUserDocument::toTerminalUserItem)
        }

        // Flux.merge runs all saves at once, so users come back in completion order. An empty item
        // list still yields an empty response.
        val mono = Flux.merge(mapMonos).collectList().map { TerminalUsersResponse(it) }
        mono.doOnSuccess { replicateTableDone(tables) } // all good
    }
}
