/*
 * Serves the scheduled discounts that apply at this terminal's sale place, paired with the sync
 * time recorded for the "crm_discountprogram.scheduled" key.
 */
package ru.lanterix.terminal.client.api.discounts

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.ScheduledDiscountDocumentRepository
import ru.lanterix.terminal.common.DiscountsScheduledResponse

@RestController
@RequestMapping("/scheduledDiscounts")
class ScheduledDiscountController(
        val scheduledDiscountDocumentRepository: ScheduledDiscountDocumentRepository,
        val applicationState: ApplicationState) {
    @GetMapping
    fun scheduledDiscounts(request: ServerHttpRequest): Mono<DiscountsScheduledResponse> {
        // Documents that carry a promoCustomerId are removed before conversion. After conversion,
        // deleted items and items tied only to other sale places are removed. An empty salePlaces
        // list keeps the discount everywhere. The filtered stream is gathered into a single list
        // for the response.
        return scheduledDiscountDocumentRepository
                .findAll()
                .filter { it.promoCustomerId == null }
                .map { it.toScheduledDiscountItem() }
                .filter { !it.deleted && (applicationState.salePlaceId in it.salePlaces || it.salePlaces.isEmpty()) }
                .collectList()
                .map { DiscountsScheduledResponse(it, ReplicationService.syncTimeTable["crm_discountprogram.scheduled"]) }
    }


}
