package ru.lanterix.terminal.client.api.nomenclature

import org.springframework.stereotype.Service
import ru.lanterix.terminal.common.NomenclatureItemSortModel

/*
 *  Сервис предназначен для построения плоского списка элементов номенклатуры
 *  (@see ru.lanterix.terminal.common.NomenclatureItemSortModel)
 *  с реализацией двух условий:
 *  - упорядоченность элементов задана только в рамках уровня
 *  - не важны ломанные связи (предыдущий элемент отсутствует среди переданных)
 *  Алгоритм работы:
 *  1) строим хеш refId -> элемент
 *  2) Получить множество циклоннекторов (id-кандидатов нарушения ациклизма).
 *     Алгоритм определения циклонекторов используется следующий:
 *     цепочки по previousElementDocId обходятся от каждой непосещённой вершины, номер обхода для
 *     каждой вершины заносится в хеш. если предыдущая вершина уже существует в хеше с
 *     тем же номером, что текущая вершина, значит текущая вершина является детектором цикла
 *     и добавляется в конечное множество.
 *  3) Группируем документы по previousElementDocId; документы, для которых предыдущий элемент
 *     является детектором цикла либо отсутствует, заносятся в корень (null ключ),
 *     внутри групп refId сортируются
 *  4) симулируем рекурсию с помощью стека, начиная с корня
 *  5) по полученному списку refId собираются элементы и возвращаются клиенту
 */
@Service
class NomenclatureItemsSorter {
    fun sort(items: List<NomenclatureItemSortModel>): List<NomenclatureItemSortModel> {
        // With duplicate refIds the later item wins here, but every duplicate is still grouped and
        // emitted.
        val refIdToItem = items.associateBy { it.refId }
        val cycleDetectores = graph(refIdToItem)

        val refIdGroupByDocIdPrevious = items.groupBy {
            // Items whose previous id is absent from the input or is a cycle detector go under the
            // null root key, so broken links and cycles still reach the output. For the cycle
            // A.prev=B, B.prev=A, B is the detector, so A becomes a root and B follows it.
            with(it.previousElementDocId) { if (this == null || cycleDetectores.contains(this) || refIdToItem[this]==null) null else this }
        }.mapValues { it.value.map { e -> e.refId}.sortedBy { e -> e } }

        val nums = mutableListOf<String>()
        // The null root key starts the walk and is never added to the result.
        val st = ArrayDeque(listOf<String?>(null))
        while (st.size>0){
            val u =  st.last()
            st.removeLast()
            u?.let{ nums.add(it) }
            refIdGroupByDocIdPrevious[u]?.let {
                // Depth-first: each element's successors are emitted before its remaining
                // siblings.
                st.addAll(it)
            }
        }

        return nums.mapNotNull { refIdToItem[it] }
    }

    private fun graph(storeItemIdToStoreItem: Map<String, NomenclatureItemSortModel>): Set<String> {
        var count = 0
        val arrivalTime = hashMapOf<String, Int>()
        val res = mutableSetOf<String>()
        storeItemIdToStoreItem.forEach { entry ->
            if (arrivalTime[entry.key] == null) {
                var stop = false
                var k: String? = entry.key
                while (!stop) {
                    arrivalTime[k!!] = count
                    val model = storeItemIdToStoreItem[k!!]
                    val parent: String? = model?.previousElementDocId
                    when {
                        parent == null -> stop = true // null как предыдущий элемент не обрабатываем
                        arrivalTime[parent] == null -> { // предыдущий элемент еще не заходили, идем дальше по связному списку
                            k = parent
                        }
                        // The same pass number means the chain came back to itself.
                        arrivalTime[parent] == count -> { // предыдущий элемент посещён в этом же обходе - цикл, текущий элемент становится детектором
                            res.add(k)
                            stop = true
                        }
                        else -> {
                            stop = true
                        }
                    }
                }
                count++
            }
        }
        return res
    }

}
