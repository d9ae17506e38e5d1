/*
 * Converts a TableSchemeHallDocument list to JSON and back with the inherited objectMapper, with
 * null staying null; the anonymous TypeReference keeps the element type despite erasure.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.client.database.TableSchemeHallDocument

class TableSchemeHallDocumentListConverter : JacksonConverter() {

    fun toJson(value: List<TableSchemeHallDocument>?): String? {
        return if (value == null) null else objectMapper.writeValueAsString(value)
    }

    fun fromJson(value: String?): List<TableSchemeHallDocument>? {
        return if (value == null) null else objectMapper.readValue(value, object : TypeReference<List<TableSchemeHallDocument>>() {})
    }
}
