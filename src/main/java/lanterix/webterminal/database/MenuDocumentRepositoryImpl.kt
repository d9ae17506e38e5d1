/*
 * Adapts the menu DAO to Reactor. The sale-place query and the bulk delete go to
 * MenuDocumentDao-specific methods through casts.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.MenuDocument
import ru.lanterix.terminal.client.database.MenuDocumentRepository

class MenuDocumentRepositoryImpl : AbstractDocumentRepository<MenuDocument, String>(), MenuDocumentRepository {
    override fun createDao(db: AppDatabase): MenuDocumentDao = db.menuDocumentDao()

    override fun findBySalePlaceIdListIsNullOrSalePlaceIdListContaining(id: Int): Flux<MenuDocument> =
            Flux.fromIterable((dao as MenuDocumentDao).findBySalePlaceId(id))

    /**
     * The delete runs when this method is called. then() discards its Int result and only signals
     * completion.
     */
    override fun deleteAll(): Mono<Void> =
            Mono.just((dao as MenuDocumentDao).deleteAll()).then()

}
