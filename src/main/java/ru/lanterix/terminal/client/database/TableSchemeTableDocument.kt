/*
 * Leaf of the table scheme tree: one table's position, size, rotation, shape and seating range,
 * converted field by field to and from TableSchemeTableItem. Because it is a data class, two
 * instances with equal fields compare equal.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.TableSchemeTableItem

data class TableSchemeTableDocument(
    val id: Int,
    val angle: Int,
    val title: String,
    val deleted: Boolean,
    val width: Int,
    val height: Int,
    val shape: ShapeTypeDocument,
    val coordinateX: Int,
    val coordinateY: Int,
    val minCapacity: Int,
    val maxCapacity: Int,
) {
    /**
     * Document-side copy of ShapeTypeItem with the same two constants. Neither when below has an
     * else branch, so adding a constant to either enum stops compilation until both mappings are
     * updated.
     */
    enum class ShapeTypeDocument {
        RECT,
        CIRCLE,
        ;

        fun toShapeTypeItem(): TableSchemeTableItem.ShapeTypeItem {
            return when (this) {
                RECT -> TableSchemeTableItem.ShapeTypeItem.RECT
                CIRCLE -> TableSchemeTableItem.ShapeTypeItem.CIRCLE
            }
        }

        companion object {
            /**
             * Called by the secondary constructor. For example, CIRCLE on the item side becomes
             * CIRCLE here and returns to CIRCLE through toShapeTypeItem.
             */
            fun fromShapeTypeItem(shapeTypeItem: TableSchemeTableItem.ShapeTypeItem): ShapeTypeDocument {
                return when (shapeTypeItem) {
                    TableSchemeTableItem.ShapeTypeItem.RECT -> RECT
                    TableSchemeTableItem.ShapeTypeItem.CIRCLE -> CIRCLE
                }
            }
        }
    }

    constructor(tableSchemeTableItem: TableSchemeTableItem) : this(
        id = tableSchemeTableItem.id,
        angle = tableSchemeTableItem.angle,
        title = tableSchemeTableItem.title,
        deleted = tableSchemeTableItem.deleted,
        width = tableSchemeTableItem.width,
        height = tableSchemeTableItem.height,
        shape = ShapeTypeDocument.fromShapeTypeItem(tableSchemeTableItem.shape),
        coordinateX = tableSchemeTableItem.coordinateX,
        coordinateY = tableSchemeTableItem.coordinateY,
        minCapacity = tableSchemeTableItem.minCapacity,
        maxCapacity = tableSchemeTableItem.maxCapacity,
    )

    /**
     * Unlike the levels above, nothing is filtered here and the deleted flag is passed through
     * unchanged, since TableSchemeHallDocument has already dropped deleted tables.
     */
    fun toTableSchemeTableItem(): TableSchemeTableItem {
        return TableSchemeTableItem(
            id = id,
            angle = angle,
            title = title,
            deleted = deleted,
            width = width,
            height = height,
            shape = shape.toShapeTypeItem(),
            coordinateX = coordinateX,
            coordinateY = coordinateY,
            minCapacity = minCapacity,
            maxCapacity = maxCapacity,
        )
    }
}
