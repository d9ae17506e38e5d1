/*
 * Repository for links between dishes and modifiers. Dish lookups load every link through findAll
 * and filter in memory. Deletion by entity goes through deleteById, which finds the row again by
 * id before handing it to the DAO's delete.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ModifierLinkDocument
import ru.lanterix.terminal.client.database.ModifierLinkDocumentRepository

class ModifierLinkDocumentRepositoryImpl :
    AbstractDocumentRepository<ModifierLinkDocument, Int>(), ModifierLinkDocumentRepository {
    override fun createDao(db: AppDatabase) = db.modifierLinkDocumentDao()

    /**
     * Deferred, so the lookup and delete run on each subscription. A missing id completes empty
     * and nothing is deleted.
     */
    override fun deleteById(id: Int): Mono<Void> = Mono.defer {
        Mono.justOrEmpty(dao.findById(id).also {
            if (it != null) (dao as ModifierLinkDocumentDao).delete(it)
        })
    }.then()

    /**
     * Strict comparison: with min = 0, links whose min is 0 are excluded and links with min 1 or
     * more are kept.
     */
    override fun findByDishIdAndMinGreaterThan(dishId: Int, min: Int) =
        Flux.fromIterable(dao.findAll().filter { it.dishId == dishId && it.min > min })

    /**
     * Returns the first match in findAll order if several links share the dish and modifier pair.
     */
    override fun findByDishIdAndModifierId(dishId: Int, modifierId: Int): Mono<ModifierLinkDocument> {
        val entity = dao.findAll().firstOrNull { it.dishId == dishId && it.modifierId == modifierId }
            ?: return Mono.empty()
        return Mono.just(entity)
    }

    /**
     * The delete runs when this method is called, and the Mono carries the Int the DAO returned.
     */
    override fun deleteByOrganizationId(organizationId: Int?): Mono<Int> =
        Mono.just((dao as ModifierLinkDocumentDao).deleteByOrganizationId(organizationId))

    override fun deleteByCookingPlaceId(cookingPlaceId: Int?): Mono<Int> =
        Mono.just((dao as ModifierLinkDocumentDao).deleteByCookingPlaceId(cookingPlaceId))

    override fun <S : ModifierLinkDocument> delete(v: S) =
        deleteById(v.id)
}
