/*
 * Converts lists to and from JSON array text with the inherited mapper; a null argument returns
 * null without calling Jackson.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Абстрактный комфертер
 */
open class JsonListConverter<T>: JacksonConverter() {
  fun toJson(value: List<T>?): String? {
    return if(value==null) null else objectMapper.writeValueAsString(value)
  }

  fun fromJson(value: String?): List<T>? {
    return if(value==null) null else objectMapper.readValue(value, object : TypeReference<List<T>>() {})
  }
}
