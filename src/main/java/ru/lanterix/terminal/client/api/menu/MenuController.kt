/*
 * Serves the menu list for the sale place currently held in ApplicationState, turning each stored
 * menu into a menu item. The response always carries the "pricelist" entry from
 * ReplicationService.syncTimeTable, even when no sale place is set and the list is empty.
 */
package ru.lanterix.terminal.client.api.menu

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.MenuDocumentRepository
import ru.lanterix.terminal.common.MenusResponse

/**
 * Контроллер отвечающий отдавать меню
 */
@RestController
@RequestMapping("/menus")
class MenuController(val menuDocumentRepository: MenuDocumentRepository,
                     private val applicationState: ApplicationState,
                     val replicationService: ReplicationService) {
    @GetMapping
    fun menus(): Mono<MenusResponse> {
        // Read once into a local so the null check smart-casts and the query uses the same value.
        val salePlaceId = applicationState.salePlaceId
        return if (salePlaceId != null) {
            // As a Spring Data derived query, this matches menus whose sale place list is null or
            // contains salePlaceId, so a menu without a list goes to every sale place.
            menuDocumentRepository.findBySalePlaceIdListIsNullOrSalePlaceIdListContaining(salePlaceId)
                    .map { it.toMenuItem() }
                    .collectList()
                    .map { MenusResponse(it, ReplicationService.syncTimeTable["pricelist"]) }
        } else {
            // With no sale place, return an empty list instead of an error.
            Mono.just(MenusResponse(emptyList(), ReplicationService.syncTimeTable["pricelist"]))
        }
    }
}
