/*
 * Converts one value of the class given as cls to and from JSON; null maps to null in both
 * directions.
 */
package lanterix.webterminal

/**
 * Абстрактный комфертер
 */
open class JsonConverter<T>(val cls: Class<T>): JacksonConverter() {

  fun toJson(value: T?): String? {
      return if(value==null) null else objectMapper.writeValueAsString(value)
  }

  fun fromJson(value: String?): T? {
    // Jackson uses cls to choose the concrete type it builds.
    return if(value==null) null else objectMapper.readValue(value,cls)
  }
}
