/*
 * Serves the sale places from the local document store, sorted for display, along with the last
 * sync time of their table. Each document becomes an item, the stream is collected and sorted with
 * ordering, and the result is wrapped in one response.
 */
package ru.lanterix.terminal.client.api.salePlaces

import java.util.regex.Pattern

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository
import ru.lanterix.terminal.common.SalePlaceItem
import ru.lanterix.terminal.common.SalePlacesResponse

@RestController
@RequestMapping("/salePlaces")
class SalePlacesController(val salePlaceDocumentRepository: SalePlaceDocumentRepository, val replicationService: ReplicationService) {

    @GetMapping
    fun salePlaces(request: ServerHttpRequest): Mono<SalePlacesResponse> {
        // Sorting needs every item, so nothing is emitted until findAll completes. An empty store
        // still yields a response with an empty list.
        return salePlaceDocumentRepository.findAll()
                .map { salePlaceDocument ->
                    salePlaceDocument.toSalePlaceItem()
                }
                .collectSortedList { o1, o2 -> ordering(o1, o2) }
                .map { salePlaces ->
                    SalePlacesResponse(salePlaces, ReplicationService.syncTimeTable["wh_saleplace"])
                }
    }

    // Cyrillic names go before non-Cyrillic, non-numeric ones; otherwise plain string order
    private fun ordering(o1: SalePlaceItem, o2: SalePlaceItem): Int {
        // For example, "Борщ" vs "Cola" gives -1. "Борщ" vs "12" skips both branches because "12"
        // matches the numeric pattern, so it falls through to compareTo.
        return if (Pattern.matches(".*\\p{InCyrillic}.*", o1.name) && !Pattern.matches(".*\\p{InCyrillic}.*", o2.name) && !Pattern.matches("-?\\d+(\\.\\d+)?", o2.name)) {
            -1
        } else if (!Pattern.matches(".*\\p{InCyrillic}.*", o1.name) && Pattern.matches(".*\\p{InCyrillic}.*", o2.name) && !Pattern.matches("-?\\d+(\\.\\d+)?", o1.name)) {
            1
        } else {
            // compareTo works on UTF-16 code units, so digits come before Latin letters and
            // uppercase before lowercase, putting "Banana" before "apple".
            o1.name.compareTo(o2.name)
        }
    }
}
