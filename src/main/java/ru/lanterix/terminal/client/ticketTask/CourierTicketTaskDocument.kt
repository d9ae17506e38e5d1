package ru.lanterix.terminal.client.ticketTask

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.courierMeta.CourierMetaDocument

/*
* Class for Single courier ticket
 */
@Serializable
data class CourierTicketTaskDocument(
    var id: String,
    override val sequence: Int,
    override val deviceId: String,
    override val backupDeviceId: String?,
    override val doublicating: Boolean,
    override val status: String,
    override val userRefId: String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val createDate: LocalDateTime,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val updateDate: LocalDateTime,
    val deviceType: String?,
    val cookingPlaceDocId: String?,

    val courierMetaBody: CourierMetaDocument? = null
) : TicketTask
