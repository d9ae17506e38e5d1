/*
 * Converts a list of string lists to and from nested JSON arrays; null input gives null without
 * calling Jackson.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Абстрактный комфертер
 */
open class ListStringListConverter: JacksonConverter() {

  fun toJson(value: List<List<String>>?): String? {
    return if (value == null) null else objectMapper.writeValueAsString(value)
  }

  fun fromJson(value: String?): List<List<String>>? {
    // For example, [["a"],["b","c"]] reads back as two inner lists of one string and of two
    // strings.
    return if (value == null) null else objectMapper.readValue(value, object : TypeReference<List<List<String>>>() {})
  }
}
