/*
 * Describes a precheck ticket task as a kotlinx-serialization data class implementing TicketTask.
 * Both timestamps are written as ISO-8601 text through LocalDateTimeIso8601Serializer, and id is
 * the only field that can be reassigned.
 */
package ru.lanterix.terminal.client.ticketTask

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.precheckMeta.PrecheckMetaDocument

/**
 * backupDeviceId and precheckMetaBody default to null, so input that omits them still decodes.
 */
@Serializable
data class PrecheckTicketTaskDocument (
    var id: String,
    override val sequence: Int,
    override val deviceId: String,
    override val backupDeviceId: String? = null,
    override val doublicating: Boolean,
    override val status: String,
    override val userRefId: String,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val createDate: LocalDateTime,
    @Serializable(with = LocalDateTimeIso8601Serializer::class)
    override val updateDate: LocalDateTime,
    val deviceType: String?,
    val cookingPlaceDocId: String?,
    val precheckMetaBody: PrecheckMetaDocument? = null,
    val salePlaceDocId : String
): TicketTask
