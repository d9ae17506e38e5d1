/*
 * Records a DxBx close or return task, with mutable status, response time, request, response and
 * error fields that start empty apart from status.
 */
package ru.lanterix.terminal.client.database

import java.time.LocalDateTime
import java.util.UUID

import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderRequest
import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderResponse

/**
 * The id defaults to a random UUID string and createTime to the moment of construction.
 */
data class DxBxTaskDocument(
    val id: String = UUID.randomUUID().toString(),
    val orderDocumentId: String, //ссылка на документ заказа
    val tableOrderDocumentId: String, //ссылка на документ стола
    val organizationId: Int,
    var createTime: LocalDateTime = LocalDateTime.now(),
    var responseTime: LocalDateTime? = null,
    var status: DxBxTaskStatus,
    val type: DxBxTaskType,
    var request: DxBxCloseOrderRequest? = null,
    var response: DxBxCloseOrderResponse? = null,
    var error: DxBxTaskDocumentError? = null
)
