/*
 * Reactive MongoDB lookup of a tenant's settings, which completes empty when no document has that
 * tenant id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

interface SysExtrasDocumentRepository : ReactiveMongoRepository<SysExtrasDocument, String> {
    fun findByTenantId(tenantId: String): Mono<SysExtrasDocument>
}
