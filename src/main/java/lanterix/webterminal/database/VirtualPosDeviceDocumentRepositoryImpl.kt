/*
 * Answers Reactor-typed queries about virtual POS device documents from a Room DAO. Most lookups
 * load every row with dao.findAll() and filter in memory; findByIdAndStateIn reads one row through
 * the id query instead. Results are computed when the method is called and only then wrapped in a
 * Mono or Flux.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus

class VirtualPosDeviceDocumentRepositoryImpl :
    AbstractDocumentRepository<VirtualPosDeviceDocument, String>(),
    VirtualPosDeviceDocumentRepository {

    override fun createDao(db: AppDatabase): VirtualPosDeviceDocumentDao = db.virtualPosDeviceDocumentDao()

    override fun <S : VirtualPosDeviceDocument> save(v: S): Mono<S> {
        return Mono.just(
            v.apply {
                // New documents take deviceId as id before the write, which happens at call time
                // rather than on subscription.
                if (isNew()) {
                    id = this.deviceId
                }
                dao.save(this)
            }
        )
    }

    override fun findByBackofficeId(backofficeId: Int): Mono<VirtualPosDeviceDocument> {
        return Mono.justOrEmpty(dao.findAll().firstOrNull { it.backofficeId == backofficeId })
    }

    override fun findByDeviceId(deviceId: String): Mono<VirtualPosDeviceDocument> {
        return Mono.justOrEmpty(dao.findAll().firstOrNull { it.deviceId == deviceId })
    }

    override fun findByDeletedIsFalse(): Flux<VirtualPosDeviceDocument> {
        return Flux.fromIterable(dao.findAll().filter { it.deleted == false })
    }

    override fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<VirtualPosDeviceDocument> {
        // Reads a single row by id, then checks its state against the vararg; an empty vararg
        // always yields an empty Mono.
        val item = dao.findById(id)
        return if (item != null && item.state in state) Mono.just(item) else Mono.empty()
    }

    override fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long> =
        Mono.just(dao.findAll().filter { it.enabled == true && it.organizationId == organizationId }.size.toLong())

    override fun findAllByTerminalId(terminalId: String): Flux<VirtualPosDeviceDocument> =
        Flux.fromIterable(dao.findAll().filter { it.terminalId == terminalId })

    override fun findByKdsIdIsNotNull(): Flux<VirtualPosDeviceDocument> =
        Flux.fromIterable(dao.findAll().filter { it.kdsId != null })
}
