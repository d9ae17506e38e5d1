/*
 * Repository for cooking places backed by the main database. Its kdsId queries load every cooking
 * place through the DAO and then filter the list in memory.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository

class CookingPlaceDocumentRepositoryImpl
    : AbstractDocumentRepository<CookingPlaceDocument, Int>()
    , CookingPlaceDocumentRepository {

    override fun createDao(db: AppDatabase): CookingPlaceDocumentDao {
        return db.cookingPlaceDocumentDao()
    }

    // Keeps only exact kdsId matches; a kdsId that matches nothing gives an empty Flux.
    override fun findByKdsId(kdsId: String): Flux<CookingPlaceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.kdsId == kdsId })
    }

    // Drops every entry whose kdsId is null.
    override fun findByKdsIdIsNotNull(): Flux<CookingPlaceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.kdsId != null })
    }

}
