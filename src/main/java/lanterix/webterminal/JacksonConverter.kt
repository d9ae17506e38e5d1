/*
 * Each converter instance gets its own ObjectMapper, set up once during construction with
 * java.time support and Kotlin support.
 */
package lanterix.webterminal

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

/**
 * Общий класс для всех json конвертеров, использующих Jackson
 */
abstract class JacksonConverter {
  protected val objectMapper: ObjectMapper = ObjectMapper()
  init {
    // Lets java.time types such as LocalDateTime be read and written.
    objectMapper.registerModule(JavaTimeModule())
    objectMapper.registerKotlinModule()
    // Fields in the JSON that the target class lacks are ignored instead of failing the read.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
  }
}
