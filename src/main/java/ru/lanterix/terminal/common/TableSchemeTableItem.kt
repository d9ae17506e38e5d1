/*
 * One table on a scheme: position, size, rotation angle, shape and seating capacity range, plus a
 * deletion flag.
 */
package ru.lanterix.terminal.common

data class TableSchemeTableItem(
    val id: Int,
    val angle: Int,
    val title: String,
    val deleted: Boolean,
    val width: Int,
    val height: Int,
    val shape: ShapeTypeItem,
    val coordinateX: Int,
    val coordinateY: Int,
    val minCapacity: Int,
    val maxCapacity: Int
) {

    enum class ShapeTypeItem {
        RECT, //прямоугольный
        CIRCLE //круглый
    }

}
