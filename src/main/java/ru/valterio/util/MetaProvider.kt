/*
 * Parses JSON text into a Jackson tree and flattens part of it into a string map. getMapMeta
 * follows the key path that MetaTreeToMapByType gives for a NameTemplateType, takes one array
 * element per step using positionElement, and gathers the scalar fields it meets on the way.
 */
package ru.valterio.util

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class MetaProvider {

    val jacksonObjectMapper: ObjectMapper = jacksonObjectMapper()

    fun getJsonNodesKitchenPrecheckCourierAssemblerCheckMeta(json: String): JsonNode {
        return jacksonObjectMapper.readTree(json)
    }

    /**
     * Keys are shared across levels, so a deeper field overwrites a shallower one of the same name
     * but keeps that name's first position in the ordered map.
     */
    fun getMapMeta(node: JsonNode, metaTreeToMapByType: MetaTreeToMapByType, nameTemplateType: NameTemplateType, positionElement: Map<String, Int?>): Map<String, String> {

        val map: LinkedHashMap<String, String> = LinkedHashMap()
        var currentNode: JsonNode

        // An unknown template type gives an empty path, so only the root's scalar fields are
        // gathered.
        val containsAnyListCheck: List<String> = metaTreeToMapByType.mapNameTemplateType.get(nameTemplateType) ?: listOf()
        currentNode = node.deepCopy() // работаем с копией, исходный node не меняется

        // The appended 1 matches no key, so it adds one extra pass that re-reads the fields of the
        // last node reached.
        for (elementMetaTree in containsAnyListCheck + 1) {

            val fields = currentNode.fields()

            while (fields.hasNext()) {
                val field = fields.next()
                val nameElement = field.key

                if (nameElement == elementMetaTree) {

                    // массив?

                    if (field.value.isArray) {
                        // запомнить узел
                        currentNode = field.value.get(positionElement[elementMetaTree]!!)
                    }
                    else {
                        currentNode = field.value
                    }

                    // для того, чтобы дальше пробежаться и собрать все по карте нужно вытащить

                    val iterator = currentNode.fields()

                    while (iterator.hasNext()) {

                        val nodeEntry = iterator.next()

                        checkMapValueType(nodeEntry, map)
                    }

                } else {
                    checkMapValueType(field, map)
                }
            }
        }

        return map
    }

    fun renameMapMetaByTemplateMeta(map: Map<String, String>): Map<String, String> {

        return mapOf()
    }

    private fun checkMapValueType(node: Map.Entry<String, JsonNode>, mapParent: MutableMap<String, String>) {

        // This reads as isNumber || (isBoolean && !isNull), so numbers and booleans are stored via
        // toString(), e.g. true becomes "true"; objects, arrays and nulls are skipped.
        if (node.value.isNumber || node.value.isBoolean && !node.value.isNull) {
            mapParent[node.key] = node.value.toString()
        }
        // Text is stored through textValue(), without JSON quotes.
        if (node.value.isTextual && !node.value.isNull){
            mapParent[node.key] = node.value.textValue()
        }
    }
}
