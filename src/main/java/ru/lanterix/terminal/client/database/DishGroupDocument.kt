/*
 * Stores a dish group for one terminal and converts it both ways. The secondary constructor and
 * fromDishGroup build identical documents from a shared DishGroup, and toGroupClient produces the
 * client API model. Name, position and display fields are var, so they can be changed after
 * loading.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.nomenclature.models.DishGroupClient
import ru.lanterix.terminal.common.DishGroup

class DishGroupDocument(
    override val id: Int,
    override val terminalId: String,
    override var name: String,
    override var parentId: Int? = null,
    var color: String? = null,
    var image: String? = null,
    override var prevId: Int? = null,
    override var orderIndex: Int,
    override var tagId: Int? = null,
    override val deleted: Boolean = false
) : NomenclatureItemDocument() {
    /**
     * Leaves prevId and tagId null; orderIndex and terminalId come from the caller, not from the
     * group.
     */
    constructor(group: DishGroup, orderIndex: Int, terminalId: String) : this(
        id = group.id,
        terminalId = terminalId,
        name = group.name,
        parentId = group.parentId,
        color = group.color,
        image = group.image,
        orderIndex = orderIndex,
        deleted = group.deleted
    )

    companion object {
        fun fromDishGroup(
            dishGroup: DishGroup,
            terminalId: String,
            orderIndex: Int
        ) = DishGroupDocument(
            id = dishGroup.id,
            terminalId = terminalId,
            name = dishGroup.name,
            parentId = dishGroup.parentId,
            color = dishGroup.color,
            image = dishGroup.image,
            orderIndex = orderIndex,
            deleted = dishGroup.deleted
        )
    }

    /**
     * Sends empty paths and tagPaths and drops terminalId; every other field is copied as stored.
     */
    fun toGroupClient() = DishGroupClient(
        id = id,
        name = name,
        deleted = deleted,
        orderIndex = orderIndex,
        color = color,
        image = image,
        tagId = tagId,
        parentId = parentId,
        prevId = prevId,
        tagPaths = emptyList(),
        paths = emptyList()
    )
}
