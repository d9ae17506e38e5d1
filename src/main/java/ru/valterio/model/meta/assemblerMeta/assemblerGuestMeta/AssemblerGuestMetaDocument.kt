package ru.valterio.model.meta.assemblerMeta.assemblerGuestMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.assemblerMeta.assemblerOrderItemMeta.AssemblerOrderItemMetaDocument

/**
 * Гость документа сборки с его комментарием и позициями заказа.
 */

@Serializable
data class AssemblerGuestMetaDocument(
    val guestIndex:Int?,
    val guestComment:String,
    val orderItems: List<AssemblerOrderItemMetaDocument>
)
