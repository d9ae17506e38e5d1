/*
 * Finds the menus for a sale place id: each menu whose salePlaceIdList is null or contains that
 * id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux

interface MenuDocumentRepository : ReactiveMongoRepository<MenuDocument, String> {

    fun findBySalePlaceIdListIsNullOrSalePlaceIdListContaining(id: Int) : Flux<MenuDocument>

}
