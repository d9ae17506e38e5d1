package ru.lanterix.terminal.client.database

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.UUID

import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.orders.OrderStatus

/**
 * Документ заказа
 *
 * @param id - UUID документа
 * @param terminalId - id терминала
 * @param createTime - время открытия
 * @param status - статус заказа [OrderStatus]
 * @param kkmId - id ККМ (кассового устройства, принтера) заказа
 * @param kkmManufacturerDeviceId - DeviceId производителя ККМ
 * @param tableId - id стола (значение может измениться, если пересадили стол)
 * @param originalTableId - id стола, который был указан изначально (значение может не совпадать с tableId)
 * @param guestCount - количество гостей
 * @param openedUser - Пользователь создавший документ
 * @param waiterUser - Официант | Пользователь к которому будет привязан этот заказ | по умолчанию - openedUser
 * @param createLocalDate - дата создания заказа
 * @param organizationId - id организации
 * @param onlineOfferId - id онлайн-предзаказа
 * @param number - номер заказа (строка), возможно заполнен или нет
 *
 * @param waiterName - Имя официанта
 * @param comment - комментарий
 * @param shiftId - id открытой смены
 * @param shiftDocumentId - id документа смены
 * @param closedUser - пользователь закрывший документ
 * @param updateTime - Время последнего обновления документа
 * @param basicPriceModifiers - Модификаторы стоимости
 */
data class TableOrderDocument(

    val terminalId: String,

    var kkmId: String? = null,
    var kkmManufacturerDeviceId: String? = null,

    val openedUser: TerminalUserDocument,
    val waiterUser: TerminalUserDocument = openedUser,
    var closedUser: TerminalUserDocument? = null,

    // время открытия
    val createTime: LocalDateTime = LocalDateTime.now(),
    val localTimezoneOffsetMin: Int = OffsetDateTime.now().offset.totalSeconds / 60,

    // время последней операции
    var updateTime: LocalDateTime = LocalDateTime.now(),

    var guestCount: Int?,

    // id Стола
    var tableId: Int? = null,

    // Стол, который был изначально
    var originalTableId: Int?,

    var status: OrderStatus = OrderStatus.INCOMPLETED,

    val waiterName: String? = null,

    val tableName: String? = null,
    val floorName: String? = null,

    val comment: String? = null,

    var shiftId: String? = null,
    var shiftDocumentId: String? = null,

    var organizationId: Int,
    var organizationName: String?,
    var organizationInn: String? = null,

    var number: String = "",

    var basicPriceModifiers: MutableList<PriceModifier> = ArrayList(),

    var createLocalDate: LocalDateTime = LocalDateTime.now(),

    val id: String = UUID.randomUUID().toString(),

    val onlineOfferId: String? = null,

    val delivery: TableOrderDocumentDelivery? = null

)
