/*
 * Exposes POS device documents reactively over the device DAO, running each query immediately and
 * wrapping the result in a Mono or Flux.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosDeviceDocumentRepository
import ru.lanterix.terminal.common.DeviceStatus

class PosDeviceDocumentRepositoryImpl : AbstractDocumentRepository<PosDeviceDocument, String>(), PosDeviceDocumentRepository {

    override fun createDao(db: AppDatabase) = db.posDeviceDocumentDao()

    override fun findByDeviceId(deviceId: String): Mono<PosDeviceDocument> = Mono.justOrEmpty((dao as PosDeviceDocumentDao).findByDeviceId(deviceId))

    /**
     * Loads all devices and drops the deleted ones in memory rather than through a DAO query.
     */
    override fun findByDeletedIsFalse() = Flux.fromIterable(dao.findAll().filter { !it.deleted })

    /**
     * Converts the vararg states into a List for the DAO parameter.
     */
    override fun findByDeviceIdAndStateIn(deviceId: String, vararg state: DeviceStatus): Mono<PosDeviceDocument> = Mono.justOrEmpty((dao as PosDeviceDocumentDao).findByDeviceIdAndStateIn(deviceId, state.asList()))
}
