package ru.lanterix.terminal.client.api.nomenclature

import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemPathAndTagInfo
import ru.lanterix.terminal.client.database.NomenclatureItemDocument
import ru.lanterix.terminal.common.DishItem
import ru.lanterix.terminal.common.NomenclatureItem
import ru.lanterix.terminal.common.NomenclatureItemSortModel

@Service
class NomenclatureHandler(
    val nomenclatureItemsSorter: NomenclatureItemsSorter
) {
    // Currency data replication logs and publishes after the currencies dictionary; nothing in
    // the app fills them yet, so they stay null.
    var currencyPromotionPercentHash: String? = null
    var currencyInfo: String? = null

    // No currency-rate dictionary is named anywhere in the app; the currencies themselves come
    // through syncCurrencies, so there is nothing further to fetch here.
    suspend fun syncCurrencyRates() {
    }

    fun sortAndMapDishesAndCategories(
        items: List<NomenclatureItem>,
        sortingItems: List<NomenclatureItemSortModel>,
        terminalId: String,
        backofficeUrl: String
    ): List<NomenclatureItemDocument> {
        // Sort entries for absent items are dropped before indexing, so present items get
        // positions 0, 1, 2… with no gaps. A repeated id keeps its later index.
        val sortItemsMap = nomenclatureItemsSorter.sort(sortingItems)
            .filter { item -> items.map { it.id }.contains(item.id) }
            .mapIndexed { index, item -> item.id to index }.toMap()

        val itemsById = items.associateBy { it.id }

        val pathsAndTagsPathsByItemId = getPathsAndTagPathsByItemId(itemsById)

        val nomenclatureItemDocuments = items.map { item ->
            val actualPathsAndTagPaths = pathsAndTagsPathsByItemId[item.id]!!
            // The first path entry is the direct parent, so this is that parent's name. It is null
            // when the item has no parent or the parent is not among the items.
            val rootParentName = actualPathsAndTagPaths.paths.ifEmpty { null }?.first()
                ?.let { itemsById[it]?.name }

            // Items without a sort entry go after all sorted ones.
            val position = sortItemsMap[item.id] ?: Int.MAX_VALUE

            NomenclatureItemDocument.fromNomenclatureItem(
                nomenclatureItem = item,
                terminalId = terminalId,
                orderIndex = position,
                tagPaths = actualPathsAndTagPaths.tagPaths,
                paths = actualPathsAndTagPaths.paths,
                backofficeUrl = backofficeUrl,
                categoryName = rootParentName,
                // Info we need only from dishes
                imagePath = (item as? DishItem)?.imageUrl
            )
        }

        return nomenclatureItemDocuments
    }

    /**
     * Paths list ancestor ids nearest first, e.g. C under B under A gives [B, A]. Tags are the
     * item's own followed by each ancestor's. The walk stops at an id already visited or at a
     * parent missing from the map, whose id is still listed.
     */
    private fun getPathsAndTagPathsByItemId(itemsByIdMap: Map<Int, NomenclatureItem>): Map<Int, NomenclatureItemPathAndTagInfo> {
        val paths = mutableMapOf<Int, NomenclatureItemPathAndTagInfo>()
        itemsByIdMap.forEach { (_, item) ->
            var currentParentId = item.parentId
            val tags = item.tags.toMutableList()
            // Start paths with the direct parent id, if there is one
            val itemPaths = currentParentId?.let { mutableListOf(it) } ?: mutableListOf()
            // To prevent pulling into circular reference
            val visited = mutableSetOf(item.id)

            // Collect ids of all ancestors (nearest first) and tags from all of them
            while (currentParentId != null && !visited.contains(currentParentId)) {
                val parent = itemsByIdMap[currentParentId]
                if (parent != null) {
                    parent.parentId?.let { itemPaths.add(it) }
                    tags.addAll(parent.tags)
                }
                visited.add(currentParentId)
                currentParentId = parent?.parentId
            }

            paths[item.id] = NomenclatureItemPathAndTagInfo(
                itemId = item.id,
                tagPaths = tags,
                paths = itemPaths
            )
        }
        return paths
    }
}
