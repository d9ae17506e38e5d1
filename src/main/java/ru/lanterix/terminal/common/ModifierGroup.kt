/*
 * Carries a modifier category: the shared nomenclature fields plus an optional color, read as the
 * "ModifierCategory" subtype.
 */
package ru.lanterix.terminal.common

data class ModifierGroup(

    override val id: Int,
    override val refId: String,
    override val previousElementDocId: String?,
    override val name: String,
    override val parentId: Int?,
    override val deleted: Boolean,
    override val franchiseOwn: Boolean,
    override val tags: List<Int>,

    val color: String?

) : NomenclatureItem()
