/*
 * Reads and writes List<Condition> as JSON with the inherited objectMapper, using a TypeReference
 * to keep the element type. A null string reads as null, while a null list is written as the JSON
 * text null.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.common.Condition

class ConditionListConverter : JacksonConverter() {

    fun toOrderItemDocumentList(map: String?): List<Condition>? {
        map ?: return null
        return objectMapper.readValue(map, object : TypeReference<List<Condition>>() {})
    }

    fun fromBigDecimal(list: List<Condition>?): String? {
        return objectMapper.writeValueAsString(list)
    }
}
