/*
 * Serves special set document queries by passing lookups to the DAO from createDao and wrapping
 * the returned value or list in Mono or Flux. The ordering query scans findAll in memory.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository

class SpecialSetDocumentRepositoryImpl: AbstractDocumentRepository<SpecialSetDocument, Int>(),
                                        SpecialSetDocumentRepository {

  override fun createDao(db: AppDatabase): SpecialSetDocumentDao {
    return db.specialSetDocumentDao()
  }

  override fun findByNullableSpecialOfferAccountTypeId(
    specialOfferAccountTypeId: Int
  ): Mono<SpecialSetDocument> {
    // The cast reaches lookups declared on SpecialSetDocumentDao and throws ClassCastException if
    // dao has another type.
    return Mono.justOrEmpty((dao as SpecialSetDocumentDao).findByNullableSpecialOfferAccountTypeId(specialOfferAccountTypeId))
  }

  override fun findAllByNullableSpecialOfferAccountTypeIdIn(
    specialOfferAccountTypeIds: List<Int>
  ): Flux<SpecialSetDocument> {
    return Flux.fromIterable((dao as SpecialSetDocumentDao).findAllByNullableSpecialOfferAccountTypeIdIn(
      specialOfferAccountTypeIds))
  }

  override fun findFirstByOrderById(): Mono<SpecialSetDocument> {
    // Every stored document needs a non-null id, because !! throws NullPointerException on a null
    // id.
    return Mono.justOrEmpty(dao.findAll().minByOrNull { it.id!! })
  }
}
