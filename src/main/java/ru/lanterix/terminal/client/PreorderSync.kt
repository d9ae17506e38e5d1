/*
 * Sends a preorder document to the backoffice and records the outcome. It looks up the preorder's
 * suborder and then that suborder's table order. It gathers price modifiers from the table order
 * and from every non-removed suborder of it, and sends the preorder through the backoffice client.
 * After a successful send, the document is marked SYNCED and saved. Any error along the chain
 * becomes a result built by the replication service, so the returned publisher does not fail.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.common.PriceModifier

/**
 * Функция-синхронизатор предзаказов.
 */
internal class PreorderSync(
    private val service: ReplicationService,
): (PreorderDocument) -> Publisher<ReplicationSyncResult> {
    override fun invoke(document: PreorderDocument): Publisher<ReplicationSyncResult> {
        // If the suborder or table order is not found, the chain ends empty and skips the sync and
        // the save, yet thenReturn still emits the non-error result.
        return service.orderDocumentV2Repository.findById(document.subOrderId)
            .flatMap {
                service.tableOrderDocumentRepository.findById(it.tableOrderDocumentId)
            }
            .flatMap { tableOrder ->
                service.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrder.id)
                    .collectList()
                    .map {
                        // Modifiers from all suborders are flattened in list order. Table
                        // modifiers [A] and suborders [B] and [C, D] give [A, B, C, D] once the
                        // table's basic modifiers are prepended.
                        mutableListOf<PriceModifier>().apply {
                            it.forEach {
                                addAll(it.priceModifiers)
                            }
                        }
                    }
                    .flatMap { suborderPriceModifiers ->
                        service.backofficeWebClientService.syncPreorder(
                            document.toPreorder(
                                tableOrderId = tableOrder.id,
                                priceModifiers = tableOrder.basicPriceModifiers + suborderPriceModifiers,
                                actualGuestIdxes = emptyList(),
                            )
                        )
                    }
            }
            .flatMap {
                // The status changes only after syncPreorder emits a value, so a failed or empty
                // send leaves the document unsynced.
                document.replicationStatus = ReplicationStatus.SYNCED
                service.preorderInfoDocumentRepository.save(document)
            }
            .thenReturn(ReplicationSyncResult(document.id, false, null))
            .onErrorResume {
                Mono.just(service.toReplicationSyncResult(it, document.id))
            }
    }
}
