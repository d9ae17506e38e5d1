/*
 * Holds one kitchen ticket task as a kotlinx-serializable record that fills in the TicketTask
 * properties and adds kitchen-side fields, with both timestamps written as ISO-8601 text.
 */
package ru.lanterix.terminal.client.ticketTask

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.KitchenMetaDocument

/**
 * backupDeviceId and kitchenMetaBody default to null and may be left out of input, while
 * deviceType and cookingPlaceDocId have no default, so default Json decoding needs them present,
 * even as null; only id is mutable.
 */
@Serializable
data class KitchenTicketTaskDocument(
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
    val kitchenMetaBody: KitchenMetaDocument? = null,
) : TicketTask
