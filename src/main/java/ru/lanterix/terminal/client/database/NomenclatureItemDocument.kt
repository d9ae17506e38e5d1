/*
 * Abstract base for stored nomenclature entries, each with an Int id, terminal id, order index,
 * name, optional parent, previous and tag ids, and a deleted flag. The companion factory picks the
 * concrete document from the runtime type of a common NomenclatureItem. It passes terminal id and
 * order index to every branch, while dish-only data goes just to dishes.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.DishGroup
import ru.lanterix.terminal.common.DishItem
import ru.lanterix.terminal.common.ModifierGroup
import ru.lanterix.terminal.common.ModifierItem
import ru.lanterix.terminal.common.NomenclatureItem

abstract class NomenclatureItemDocument(){
    abstract val id: Int

    abstract val terminalId: String

    abstract val orderIndex: Int

    abstract val name: String


    abstract val parentId: Int?


    abstract val prevId: Int?


    abstract val tagId: Int?

    abstract val deleted: Boolean

    companion object{
        /**
         * imagePath has no default, so every caller must pass it, even as null. Tag paths, paths,
         * image path and category name reach only the DishItem branch.
         */
        fun fromNomenclatureItem(
            nomenclatureItem: NomenclatureItem,
            terminalId: String,
            orderIndex: Int,
            tagPaths: List<Int> = emptyList(),
            paths: List<Int> = emptyList(),
            backofficeUrl: String = "",
            categoryName: String? = null,
            imagePath: String?
        ): NomenclatureItemDocument{
            // This when is an expression with no else branch, so it compiles only while these four
            // branches cover every NomenclatureItem subtype.
            return when (nomenclatureItem){
                is DishGroup -> DishGroupDocument.fromDishGroup(nomenclatureItem, terminalId, orderIndex)

                is DishItem -> DishDocument.fromDishItem(nomenclatureItem, terminalId, orderIndex, tagPaths, paths, imagePath, categoryName)

                is ModifierItem -> ModifierDocument(nomenclatureItem, terminalId, orderIndex)

                is ModifierGroup -> ModifierGroupDocument(nomenclatureItem, terminalId, orderIndex)
            }
        }
    }
}
