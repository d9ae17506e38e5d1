/*
 * Answers kitchen-display queries by loading every document from the DAO and filtering in memory,
 * wrapping results in Mono or Flux. Writes go straight to the DAO, and save gives new documents a
 * random UUID id first. Most work, deletions included, happens when a method is called rather than
 * when its publisher is subscribed.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import java.util.UUID

class KitchenDisplayDocumentRepositoryImpl : AbstractDocumentRepository<KitchenDisplayDocument, String>(),
        KitchenDisplayDocumentRepository {

    override fun createDao(db: AppDatabase): KitchenDisplayDocumentDao = db.kitchenDisplayDocumentDao()

    /**
     * Only ip and port are compared, so any other DeviceAddress fields are ignored. The first
     * matching document in list order wins.
     */
    override fun findByDeviceAddress(deviceAddress: DeviceAddress): Mono<KitchenDisplayDocument> =
            Mono.justOrEmpty(
                    dao.findAll().firstOrNull {
                        deviceAddress != null &&
                                it.deviceAddress?.ip == deviceAddress.ip &&
                                it.deviceAddress?.port == deviceAddress.port
                    }
            )

    override fun countByDeviceType(deviceType: KitchenDeviceType): Mono<Long> =
            Mono.just(
                    dao.findAll().count { it.deviceType == deviceType }
                            .toLong()
            )

    override fun deleteById(id: String): Mono<Void> {
        (dao as KitchenDisplayDocumentDao).delete(dao.findById(id)!!)
        return Mono.just(true).then()
    }

    /**
     * v is mutated and the same instance is returned, so callers see the newly assigned id.
     */
    override fun <S : KitchenDisplayDocument> save(v: S): Mono<S> {
        if (v.isNew()) {
            v.id = UUID.randomUUID().toString()
        }
        dao.save(v)
        return Mono.just(v)
    }

    /**
     * Unlike findByDeviceAddress, this compares the whole DeviceAddress with equals rather than
     * only ip and port.
     */
    override fun findByModelAndDeviceAddress(model: String,
                                             deviceAddress: DeviceAddress
    ): Mono<KitchenDisplayDocument> =
            Mono.justOrEmpty(dao.findAll().firstOrNull { it.model == model && it.deviceAddress == deviceAddress })

    override fun findByMac(mac: String): Mono<KitchenDisplayDocument> =
            Mono.justOrEmpty(dao.findAll().firstOrNull { it.mac == mac })

    override fun findByNullableDeviceId(deviceId: String): Flux<KitchenDisplayDocument> =
            Flux.fromIterable(dao.findAll().filter { it.nullableDeviceId == deviceId })

    /**
     * The list is read immediately, but each delete runs inside map, so nothing is removed until
     * the returned Mono is subscribed.
     */
    override fun deleteByNullableDeviceId(deviceId: String): Mono<Void> =
            Flux.fromIterable(dao.findAll().filter { it.nullableDeviceId == deviceId })
                    .map { dao.delete(it) }
                    .then()
}
