/*
 * Serves soldout list documents from the DAO that createDao obtains from AppDatabase, searching
 * the full findAll list in memory.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SoldoutListDocument
import ru.lanterix.terminal.client.database.SoldoutListDocumentRepository

class SoldoutListDocumentRepositoryImpl : AbstractDocumentRepository<SoldoutListDocument, Int>(),
                                          SoldoutListDocumentRepository {

  override fun createDao(db: AppDatabase): SoldoutListDocumentDao {
    return db.soldoutListDocumentDao()
  }

  override fun findByTableSchemeId(
    tableSchemeId: Int
  ): Mono<SoldoutListDocument?> {
    // Returns the first match in findAll order, or an empty Mono when nothing matches.
    return Mono.justOrEmpty(dao.findAll().firstOrNull { it.tableSchemeId == tableSchemeId })
  }

  override fun findFirstByOrderById(): Mono<SoldoutListDocument?> {
    // The smallest id wins, and an empty table gives an empty Mono.
    return Mono.justOrEmpty(dao.findAll().minByOrNull { it.id })
  }
}
