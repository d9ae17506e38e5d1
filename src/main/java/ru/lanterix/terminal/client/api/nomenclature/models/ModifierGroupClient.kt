/*
 * Holds a modifier group entry: the nine properties overridden from NomenclatureItemClient, plus
 * an optional color string.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

/**
 * Generated equals, hashCode and copy cover all ten constructor properties, color included.
 */
data class ModifierGroupClient(
        override val id: Int,
        override val name: String,
        override val parentId: Int?,
        override val deleted: Boolean,
        override val orderIndex: Int,
        override val paths: List<Int>,
        override val tagPaths: List<Int>,
        override val prevId: Int?,
        override val tagId: Int?,
        val color: String?
): NomenclatureItemClient()
