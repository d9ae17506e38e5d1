/*
 * Serves the fixed discounts that apply at this terminal's sale place. Stored documents are
 * converted to items, deleted items are dropped, and items bound to other sale places are filtered
 * out. The collected list is returned together with the replication sync time of the
 * "crm_discountprogram" table.
 */
package ru.lanterix.terminal.client.api.discounts

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository
import ru.lanterix.terminal.common.DiscountsResponse

@RestController
@RequestMapping("/fixedDiscounts")
class FixedDiscountController(
        val fixedDiscountDocumentRepository: FixedDiscountDocumentRepository,
        val replicationService: ReplicationService,
        val applicationState: ApplicationState) {
    @GetMapping
    fun fixedDiscounts(request: ServerHttpRequest): Mono<DiscountsResponse> {
        // An empty salePlaces list counts as valid at every sale place. The sync time is looked up
        // by table name on the companion ReplicationService.syncTimeTable, not on the injected
        // replicationService.
        return fixedDiscountDocumentRepository
                .findAll()
                .map { it.toFixedDiscountItem() }
                .filter { !it.deleted && (applicationState.salePlaceId in it.salePlaces || it.salePlaces.isEmpty()) }
                .collectList()
                .map { DiscountsResponse(it, ReplicationService.syncTimeTable["crm_discountprogram"]) }
    }


}
