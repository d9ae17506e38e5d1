/*
 * Converts a string-to-string map to JSON text and back with a Jackson objectMapper, and passes
 * null through unchanged in both directions.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference

class StringMapConverter : JacksonConverter() {

    fun toJson(value: Map<String, String>?): String? {
        return if (value == null) null else objectMapper.writeValueAsString(value)
    }

    fun fromJson(value: String?): Map<String, String>? {
        return if (value == null) null else objectMapper.readValue(value, object : TypeReference<Map<String, String>>() {})
    }
}
