/*
 * Reactive MongoDB repository for TableOrderDocument with String ids; most methods are derived
 * from their names, while the annotated ones run raw filters and updates.
 */
package ru.lanterix.terminal.client.database

import java.time.LocalDateTime

import org.springframework.data.domain.Pageable
import org.springframework.data.mongodb.repository.Query
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.data.mongodb.repository.Update

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.orders.OrderStatus

interface TableOrderDocumentRepository : ReactiveMongoRepository<TableOrderDocument, String> {

    fun findByOnlineOfferId(id: String): Mono<TableOrderDocument>

    fun existsByOnlineOfferId(id: String): Mono<Boolean>

    fun findByOrganizationIdAndStatusIn(organizationId: Int, statuses: List<OrderStatus>): Flux<TableOrderDocument>

    /**
     * Returns the document with the latest createTime for that status and table, or an empty Mono
     * when none matches.
     */
    fun findFirstByStatusAndTableIdOrderByCreateTimeDesc(status: OrderStatus, tableId: Int): Mono<TableOrderDocument>

    fun findByStatusInOrderByUpdateTimeDesc(statuses: List<OrderStatus>, pageable: Pageable): Flux<TableOrderDocument>

    fun findByStatusInOrderByUpdateTimeDesc(statuses: List<OrderStatus>): Flux<TableOrderDocument>

    fun findByShiftDocumentIdAndShiftIdIsNull(shiftDocumentId: String): Flux<TableOrderDocument>

    /**
     * The shiftId parameter binds by position to shiftDocumentId.
     */
    fun findByShiftDocumentIdAndStatus(shiftId: String, status: OrderStatus): Flux<TableOrderDocument>

    fun findByStatus(status: OrderStatus): Flux<TableOrderDocument>

    fun findByStatusAndCreateTimeAfter(status: OrderStatus, createTime: LocalDateTime): Flux<TableOrderDocument>

    /**
     * Matches documents that satisfy either list; an empty list disables only its own branch.
     */
    fun findByStatusInOrShiftDocumentIdIn(statuses: List<OrderStatus>, shiftDocumentIds: List<String>): Flux<TableOrderDocument>

    fun findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(statuses: List<OrderStatus>, shiftDocumentId: String, kkmId: String, pageable: Pageable): Flux<TableOrderDocument>

    /**
     * Moves creatorUser to openedUser only where openedUser is missing, so running it again leaves
     * already migrated documents unchanged.
     */
    @Query(value="{ 'openedUser' : { \$exists:  false} }")
    @Update("{ '\$rename' : { 'creatorUser' : 'openedUser' } }")
    fun renameCreatorUserToOpenedUser(): Mono<Long>

    /**
     * Finds documents that lack the originalTableId field; a stored null counts as present, so
     * setOriginalTableId with null still removes a document from this result.
     */
    @Query(value="{ 'originalTableId' : { \$exists:  false} }")
    fun findByOriginalTableIdNotExistsField(): Flux<TableOrderDocument>


    /**
     * Устанавливает originalTableId для документа с указанным id.
     */
    @Update("{ '\$set' : { 'originalTableId' : ?1 } }")
    @Query(value = "{ 'id' : ?0}")
    fun setOriginalTableId(id: String, tableId: Int?): Mono<Long>

    /**
     * Clears guestCount on documents where both originalTableId and guestCount are non-null; $ne
     * null also skips documents where either field is missing.
     */
    @Query(value = "{ 'originalTableId' : { \$ne:  null}, 'guestCount': { \$ne:  null} }")
    @Update("{ '\$set' : { 'guestCount' : null } }")
    fun setGuestCountNullForTableOrders(): Mono<Long>

}
