/*
 * Sends a suborder to the backoffice, but only after its table order has left the NEW and
 * INCOMPLETED states. It first makes sure the table order has a shift ID, copying it from the
 * shift document and saving it when needed. It then builds the payload from the suborder, the
 * table order and the preorder with the newest local print date, sends it, and marks the suborder
 * SYNCED. Errors, including an unknown shift, are turned into a result by the replication service.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.orders.OrderStatus

/**
 * Функция-синхронизатор заказов.
 */
internal class TableOrderSync(
    private val service: ReplicationService,
) : (OrderDocumentV2) -> Publisher<ReplicationSyncResult> {
    override fun invoke(v: OrderDocumentV2): Publisher<ReplicationSyncResult> {
        return service.tableOrderDocumentRepository.findById(v.tableOrderDocumentId)
            .filter { it.status != OrderStatus.NEW && it.status != OrderStatus.INCOMPLETED }
            .flatMap {
                // Если у заказа ещё нет ID смены, он берётся из документа смены и сохраняется в заказе.
                if (it.shiftId == null) {
                    // shiftDocumentId must be set here, or the !! throws and onErrorResume reports
                    // it. Saving keeps the copied shift ID, so later runs take the else branch.
                    service.shiftDocumentRepository.findById(it.shiftDocumentId!!).flatMap { shiftDocument ->
                        it.shiftId = shiftDocument.shiftId
                        service.tableOrderDocumentRepository.save(it)
                    }
                } else Mono.just(it)
            }
            .filter { it.shiftId != null }
            .switchIfEmpty(Mono.error(UnknownShiftIdException()))
            .flatMap { tableOrder ->
                service.preorderInfoDocumentRepository.findTopBySubOrderIdOrderByLocalPrintDateDesc(v.id)
                    .flatMap { preorder ->
                        service.log.warn("- Syncing subOrder ${v.id} of tableOrder ${tableOrder.id} ...")
                        val globalOrder = v.toOrderForSync(
                            tableOrderDocument = tableOrder,
                            preorderRefId = preorder.id,
                            returnComment = v.returnedComment,
                        )
                        service.backofficeWebClientService.syncOrder(globalOrder)
                    }
            }
            .flatMap {
                service.log.warn("- Synced ${v.id}")
                // The status is set only after syncOrder emits a value.
                v.replicationStatus = ReplicationStatus.SYNCED
                service.orderDocumentV2Repository.save(v)
            }
            .thenReturn(ReplicationSyncResult(v.id, false, null))
            .onErrorResume {
                Mono.just(service.toReplicationSyncResult(it, v.id))
            }
    }
}
