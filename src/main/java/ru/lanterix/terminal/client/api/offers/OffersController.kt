/*
 * Serves combo and special-set offers through two reactive GET endpoints. Each endpoint reads
 * every stored document and converts it to an offer item. It keeps items that are not deleted and
 * whose sale places are empty or include ApplicationState's salePlaceId, then collects them into
 * one OfferResponse. That response also carries the ReplicationService.syncTimeTable entry for the
 * offer kind.
 */
package ru.lanterix.terminal.client.api.offers

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.ComboDocumentRepository
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.common.OfferResponse

@RestController
@RequestMapping("/offers")
class OffersController (
        val replicationService: ReplicationService,
        val applicationState: ApplicationState,
        val comboDocumentRepository: ComboDocumentRepository,
        val specialSetDocumentRepository: SpecialSetDocumentRepository
) {

    @GetMapping("/combo")
    fun combos(request: ServerHttpRequest): Mono<OfferResponse> {
        val fluxCombo = comboDocumentRepository.findAll().map { it.toOfferItem() }
        // An empty salePlaces list counts as every place, so with salePlaceId 7 the lists [7, 9]
        // and [] pass but [3] is dropped. The next filter drops any item whose deleted is not
        // exactly false.
        val resultCombo = fluxCombo.filter { it.salePlaces.contains(applicationState.salePlaceId) || it.salePlaces.isEmpty() }
                .filter { it.deleted == false }
                .collectList()
                .map { OfferResponse(it, ReplicationService.syncTimeTable["combo"]) }
        return resultCombo;
    }
    @GetMapping("/specialSet")
    fun specialsets(request: ServerHttpRequest):Mono<OfferResponse>{
        val flux = specialSetDocumentRepository.findAll().map { it.toOfferItem() }
        // Uses the same filtering as combos and differs only in its repository and the specialset
        // syncTimeTable key.
        return flux.filter { it.salePlaces.contains(applicationState.salePlaceId) || it.salePlaces.isEmpty() }
                .filter { it.deleted == false }
                .collectList()
                .map { OfferResponse(it, ReplicationService.syncTimeTable["specialset"]) }
    }
}
