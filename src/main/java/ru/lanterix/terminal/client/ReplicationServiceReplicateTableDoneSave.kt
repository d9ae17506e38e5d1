/*
 * Persists a TableHashDocument through the service repository and returns the Mono of the saved
 * document.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableHashDocument

private class ReplicationServiceReplicateTableDoneSave(private val service: ReplicationService) : (TableHashDocument) -> Mono<out TableHashDocument> {
    override fun invoke(it: TableHashDocument) = service.tableHashDocumentRepository.save(it)
}
