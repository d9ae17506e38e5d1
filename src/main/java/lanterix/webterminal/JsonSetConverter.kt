/*
 * Converts sets to and from JSON array text with the inherited mapper; a null argument returns
 * null without calling Jackson.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Абстрактный комфертер
 */
open class JsonSetConverter<T>: JacksonConverter() {
  @Throws(JsonProcessingException::class)
  fun toJson(value: Set<T>?): String? {
    return if(value==null) null else objectMapper.writeValueAsString(value)
  }

  @Throws(JsonProcessingException::class)
  fun fromJson(value: String?): Set<T>? {
    return if(value==null) null else objectMapper.readValue(value,object : TypeReference<Set<T>>() {})
  }
}
