/*
 * Serves virtual KKM device documents from a Room DAO behind Reactor types. Every query loads the
 * whole table through dao.findAll() and filters it in memory, so each method name describes the
 * filter rather than any SQL. All work runs when the method is called, before anyone subscribes:
 * Mono.just, justOrEmpty and Flux.fromIterable only wrap results already computed. save gives new
 * documents their deviceId as id before writing.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus

class VirtualKkmDeviceDocumentRepositoryImpl :
    AbstractDocumentRepository<VirtualKkmDeviceDocument, String>(),
    VirtualKkmDeviceDocumentRepository {

    /**
     * Supplies the Room DAO for this document type from the application database.
     */
    override fun createDao(db: AppDatabase): VirtualKkmDeviceDocumentDao = db.virtualKkmDeviceDocumentDao()

    override fun <S : VirtualKkmDeviceDocument> save(v: S): Mono<S> {
        return Mono.just(
            v.apply {
                // A new document takes its deviceId as primary key; documents that are not new
                // keep the id they have.
                if (isNew()) {
                    id = this.deviceId
                }
                dao.save(this)
            }
        )
    }

    override fun findByShiftIsNotNullAndShiftDocumentShiftId(documentShiftId: String): Mono<VirtualKkmDeviceDocument> {
        // A device with no shift yields null here, which never equals the requested id, so it is
        // skipped; justOrEmpty turns no match into an empty Mono.
        return Mono.justOrEmpty(dao.findAll().firstOrNull { it.shift?.documentShiftId == documentShiftId })
    }

    override fun findByBackofficeId(backofficeId: Int): Mono<VirtualKkmDeviceDocument> {
        return Mono.justOrEmpty(dao.findAll().filter { it.backofficeId == backofficeId }.firstOrNull())
    }

    override fun findByDeletedIsFalse(): Flux<VirtualKkmDeviceDocument> {
        // Only rows whose deleted flag equals false pass; a null flag, where the type allows one,
        // does not match.
        return Flux.fromIterable(dao.findAll().filter { it.deleted == false })
    }

    override fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<VirtualKkmDeviceDocument> {
        // An empty state vararg matches nothing, so the result is then an empty Mono.
        val item = dao.findAll().filter { it.id == id && it.state in state }.firstOrNull()
        return if (item != null) Mono.just(item) else Mono.empty()
    }

    override fun findByIdAndStateAndEnabledIsTrue(id: String, state: DeviceStatus): Mono<VirtualKkmDeviceDocument> {
        val item = dao.findAll().filter { it.id == id && it.state == state && it.enabled == true }.firstOrNull()
        return if (item != null) Mono.just(item) else Mono.empty()
    }

    override fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long> {
        // Example: two enabled devices and one disabled device in organization 5 give Mono of 2L;
        // an unknown organization gives 0L, not an empty Mono.
        return Mono.just(dao.findAll().count { it.organizationId == organizationId && it.enabled == true }.toLong())
    }

    override fun findFirstByEnabledIsTrueAndOrganizationIdIsNotNull(): Mono<VirtualKkmDeviceDocument> {
        val item = dao.findAll().firstOrNull { it.enabled == true && it.organizationId != null }
        return if (item != null) Mono.just(item) else Mono.empty()
    }

    override fun findByEnabledIsTrueAndOrganizationIdIsNotNull(): Flux<VirtualKkmDeviceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.enabled == true && it.organizationId != null })
    }

    override fun findByKdsIdIsNotNull(): Flux<VirtualKkmDeviceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.kdsId != null })
    }

    // Returns the first enabled device bound to an organization; deviceId is not compared
    override fun findByDeviceId(deviceId: String): Mono<VirtualKkmDeviceDocument> {
        return Mono.justOrEmpty(dao.findAll().firstOrNull() { it.enabled == true && it.organizationId != null })
    }

    override fun findAllByTerminalId(terminalId: String): Flux<VirtualKkmDeviceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.terminalId == terminalId })
    }
}
