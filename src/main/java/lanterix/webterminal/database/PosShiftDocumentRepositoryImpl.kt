/*
 * Exposes shift documents from the shift database as Monos. A device with no shift gives an empty
 * Mono instead of null.
 */
package lanterix.webterminal.database

import lanterix.webterminal.ShiftAppDatabase
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.PosShiftDocumentRepository

class PosShiftDocumentRepositoryImpl : AbstractDocumentShiftRepository<PosShiftDocumentDao, PosShiftDocument, String>(), PosShiftDocumentRepository {

    /**
     * Takes its DAO from ShiftAppDatabase rather than AppDatabase.
     */
    override fun createDao(db: ShiftAppDatabase) = db.posShiftDocumentDao()

    override fun findFirstByDeviceIdOrderByCreateTimeDesc(deviceId: String): Mono<PosShiftDocument> = Mono.justOrEmpty(dao.findFirstByDeviceIdOrderByCreateTimeDesc(deviceId))
}
