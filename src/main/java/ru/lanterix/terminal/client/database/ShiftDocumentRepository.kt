/*
 * Declares reactive MongoDB queries over ShiftDocument records with String ids. Spring Data
 * derives each query from its method name, so renaming a method changes its query. Single results
 * arrive as a Mono that completes empty when nothing matches, and multi-document results arrive as
 * a Flux.
 */
package ru.lanterix.terminal.client.database

import java.time.LocalDateTime

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus

interface ShiftDocumentRepository : ReactiveMongoRepository<ShiftDocument, String> {

    fun findFirstByKkmIdOrderByCreateTimeDesc(kkmId: String): Mono<ShiftDocument>

    /**
     * Matches only records strictly earlier than createTime, newest first, and gives an empty Mono
     * if there are none.
     */
    fun findFirstByKkmIdAndActionTypeAndCreateTimeBeforeOrderByCreateTimeDesc(
        kkmId: String,
        actionType: ShiftActionType,
        createTime: LocalDateTime
    ): Mono<ShiftDocument>

    fun findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(
        kkmId: String,
        actionType: ShiftActionType
    ): Mono<ShiftDocument>

    fun findByNullableSalePlaceIdAndCreateTimeAfter(
        salePlaceId: Int?,
        createTime: LocalDateTime
    ): Flux<ShiftDocument>

    fun findByActionTypeAndCreateTimeAfterOrderByCreateTimeDesc(
        actionType: ShiftActionType,
        createTime: LocalDateTime
    ): Flux<ShiftDocument>

    /**
     * Has no Desc, so results come oldest createTime first.
     */
    fun findByReplicationStatusAndActionTypeOrderByCreateTime(
        status: ReplicationStatus,
        actionType: ShiftActionType
    ): Flux<ShiftDocument>

}
