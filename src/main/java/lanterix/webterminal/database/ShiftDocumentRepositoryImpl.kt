/*
 * Answers shift document queries by loading lists through the DAO from createDao, then sorting,
 * filtering or picking the newest entry in memory and wrapping the result in Flux or Mono. The DAO
 * runs when a method is called, not on subscription.
 */
package lanterix.webterminal.database

import java.time.LocalDateTime
import lanterix.webterminal.ShiftAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.ShiftDocumentRepository

class ShiftDocumentRepositoryImpl
  : AbstractDocumentShiftRepository<ShiftDocumentDao, ShiftDocument, String>(),
  ShiftDocumentRepository {
  override fun createDao(db: ShiftAppDatabase): ShiftDocumentDao {
    return db.shiftDocumentDao()
  }

  override fun findByReplicationStatusAndActionTypeOrderByCreateTime(
    status: ReplicationStatus, actionType: ShiftActionType
  ): Flux<ShiftDocument> {
    // sortedBy is stable, so documents with equal createTime keep DAO order, and the oldest comes
    // first.
    return Flux.fromIterable(dao
      .findByReplicationStatusAndActionTypeOrder(status, actionType)
      .sortedBy { it.createTime })
  }

  override fun findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(
    kkmId: String, actionType: ShiftActionType
  ): Mono<ShiftDocument> {
    // An empty list gives null from maxByOrNull and so an empty Mono; on ties the first in DAO
    // order wins.
    return Mono.justOrEmpty(
      dao.findByKkmIdAndActionTypeOrder(kkmId, actionType)
        .maxByOrNull { it.createTime }
    )
  }

  override fun findByActionTypeAndCreateTimeAfterOrderByCreateTimeDesc(
    actionType: ShiftActionType, createTime: LocalDateTime
  ): Flux<ShiftDocument> {
    // isAfter is strict, so a document created exactly at createTime is dropped.
    return Flux.fromIterable(dao.findByActionTypeOrder(actionType)
      .sortedByDescending { it.createTime }
      .filter { it.createTime.isAfter(createTime) }
    )
  }

  override fun findByNullableSalePlaceIdAndCreateTimeAfter(
    salePlaceId: Int?, createTime: LocalDateTime
  ): Flux<ShiftDocument> {
    // Results keep DAO order, since no sort is applied here.
    return Flux.fromIterable(dao.findBySalePlaceId(salePlaceId)
      .filter { it.createTime.isAfter(createTime) }
    )
  }

  override fun findFirstByKkmIdAndActionTypeAndCreateTimeBeforeOrderByCreateTimeDesc(
    kkmId: String, actionType: ShiftActionType, createTime: LocalDateTime
  ): Mono<ShiftDocument> {
    // With times 10:00, 11:00 and 12:00 and a cutoff of 11:00, the first strictly earlier time in
    // descending order is 10:00.
    return Mono.justOrEmpty(
      dao.findByKkmIdAndActionTypeOrder(kkmId, actionType)
        .sortedByDescending { it.createTime }
        .firstOrNull { it.createTime.isBefore(createTime) }
    )
  }

  override fun findFirstByKkmIdOrderByCreateTimeDesc(
    kkmId: String
  ): Mono<ShiftDocument> {
    return Mono.justOrEmpty(
      dao.findByKkmId(kkmId)
        .maxByOrNull { it.createTime }
    )
  }
}
