/*
 * Stores one modifier group for a single terminal as a nomenclature item whose fields are all val.
 * The secondary constructor copies a shared ModifierGroup, and toGroupClient converts it to a
 * ModifierGroupClient.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.nomenclature.models.ModifierGroupClient
import ru.lanterix.terminal.common.ModifierGroup

class ModifierGroupDocument(
    override val id: Int,
    override val terminalId: String,
    override val name: String,
    override val parentId: Int? = null,
    val color: String? = null,
    override val prevId: Int? = null,
    override val orderIndex: Int,
    override val tagId: Int? = null,
    override val deleted: Boolean = false
) : NomenclatureItemDocument() {

    /**
     * prevId and tagId start as null here and, being val, stay null for documents built this way.
     */
    constructor(group: ModifierGroup, terminalId: String, orderIndex: Int) : this(
        id = group.id,
        terminalId = terminalId,
        name = group.name,
        parentId = group.parentId,
        prevId = null,
        orderIndex = orderIndex,
        color = group.color,
        tagId = null,
        deleted = group.deleted
    )

    /**
     * Arguments are positional: both lists are always empty, followed by prevId, tagId and color
     * in that order.
     */
    fun toGroupClient() = ModifierGroupClient(
        id,
        name,
        parentId,
        deleted,
        orderIndex,
        emptyList(),
        emptyList(),
        prevId,
        tagId,
        color
    )
}
