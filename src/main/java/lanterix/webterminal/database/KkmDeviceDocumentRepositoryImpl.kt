/*
 * Serves KKM device queries from the DAO's full document list or its single-id lookup, filtering
 * in memory and wrapping results in Reactor publishers. save gives each new document its deviceId
 * as its id, so a freshly saved device can be found by either value.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus

class KkmDeviceDocumentRepositoryImpl : AbstractDocumentRepository<KkmDeviceDocument, String>(),
        KkmDeviceDocumentRepository {

    override fun createDao(db: AppDatabase): KkmDeviceDocumentDao = db.kkmDeviceDocumentDao()

    /**
     * A document with no shift yields null here, and null never equals the non-null
     * documentShiftId, so devices without a shift are skipped.
     */
    override fun findByShiftIsNotNullAndShiftDocumentShiftId(documentShiftId: String): Mono<KkmDeviceDocument> =
            Mono.justOrEmpty(dao.findAll().firstOrNull { it.shift?.documentShiftId == documentShiftId })

    override fun findByIdAndStatus(id: String, status: DeviceStatus): Mono<KkmDeviceDocument> =
            dao.findById(id)?.takeIf { it.status == status }?.let { Mono.just(it) } ?: Mono.empty()

    /**
     * Both sides are lowercased, so "ABC" and "abc" match. The first hit in list order is
     * returned.
     */
    override fun findByDeviceIdIgnoreCase(deviceId: String): Mono<KkmDeviceDocument> =
            dao.findAll().firstOrNull { it.deviceId.lowercase() == deviceId.lowercase() }?.let { Mono.just(it) }
                    ?: Mono.empty()

    override fun findByIdAndStatusAndEnabledIsTrue(id: String, status: DeviceStatus): Mono<KkmDeviceDocument> =
            dao.findById(id)?.takeIf { it.status == status }?.let { Mono.just(it) } ?: Mono.empty()

    override fun findByDeletedIsFalse(): Flux<KkmDeviceDocument> =
            Flux.fromIterable(dao.findAll().filter { !it.deleted })

    override fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long> =
            Mono.just(dao.findAll().filter { it.organizationId == organizationId }.size.toLong())

    override fun findByEnabledIsTrueAndOrganizationIdIsNotNull(): Flux<KkmDeviceDocument> =
            Flux.fromIterable(dao.findAll().filter { it.enabled == true && it.organizationId != null })

    /**
     * The id is assigned only for new documents. The document is then saved and the same instance
     * is returned.
     */
    override fun <S : KkmDeviceDocument> save(v: S): Mono<S> {
        if (v.isNew()) {
            v.id = v.deviceId
        }
        dao.save(v)
        return Mono.just(v)
    }

    override fun findAllByStatus(status: DeviceStatus) = Flux.fromIterable(dao.findAll().filter { it.status == status })
}
