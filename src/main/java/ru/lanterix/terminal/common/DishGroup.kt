/*
 * Declares an immutable value type that extends NomenclatureItem, overrides its eight shared
 * properties and adds nullable color and image strings.
 */
package ru.lanterix.terminal.common

data class DishGroup(
    override val id: Int,
    override val refId: String,
    override val previousElementDocId: String?,
    override val name: String,
    override val parentId: Int?,
    override val deleted: Boolean,
    override val franchiseOwn: Boolean,
    override val tags: List<Int>,
    val color: String?,
    val image: String?
) : NomenclatureItem()
