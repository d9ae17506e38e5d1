/*
 * Looks up system extras documents by tenant id through the SysExtrasDocumentDao obtained from
 * AppDatabase. It gives an empty Mono when that lookup returns null.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.SysExtrasDocument
import ru.lanterix.terminal.client.database.SysExtrasDocumentDao
import ru.lanterix.terminal.client.database.SysExtrasDocumentRepository

class SysExtrasDocumentRepositoryImpl : AbstractDocumentRepository<SysExtrasDocument, String>(),
                                        SysExtrasDocumentRepository {
  override fun findByTenantId(tenantId: String): Mono<SysExtrasDocument> {
    // The cast is needed to call findByTenantId through dao.
    return Mono.justOrEmpty((dao as SysExtrasDocumentDao).findByTenantId(tenantId))
  }

  override fun createDao(db: AppDatabase): SysExtrasDocumentDao {
    return db.sysExtrasDocumentDao()
  }
}
