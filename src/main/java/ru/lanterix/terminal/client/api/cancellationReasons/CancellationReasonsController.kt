/*
 * Serves the cancellation reasons on GET /cancellationReasons without blocking. Every stored
 * reason document is read and deleted ones are dropped. The rest are converted to items and
 * gathered into a single response. That response also carries the sync time that
 * ReplicationService keeps in its shared syncTimeTable.
 */
package ru.lanterix.terminal.client.api.cancellationReasons

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.CancellationReasonDocumentRepository
import ru.lanterix.terminal.common.CancellationReasonResponse

@RestController
@RequestMapping("/cancellationReasons")
class CancellationReasonsController(
    private val cancellationReasonDocumentRepository: CancellationReasonDocumentRepository,
    private val replicationService: ReplicationService
) {
    @Suppress("UNUSED_PARAMETER")
    @GetMapping
    fun cancellationReasons(request: ServerHttpRequest): Mono<CancellationReasonResponse> {
        // collectList emits one list even when every reason is filtered out, so the response is
        // still sent, with an empty list.
        return cancellationReasonDocumentRepository.findAll()
            .filter { !it.deleted }
            .map { it.toCancellationReasonItem() }
            .collectList()
            .map {
                // The sync time is looked up under the dict_order_discard_reason key of the static
                // table.
                CancellationReasonResponse(
                    it,
                    ReplicationService.syncTimeTable["dict_order_discard_reason"]
                )
            }
    }
}
