/*
 * Reads a JSON number as epoch seconds and returns the matching UTC LocalDateTime; a null parser
 * gives null.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LocalDateTimeDoubleDeserializer: JsonDeserializer<LocalDateTime>() {
  override fun deserialize(parser: JsonParser?, ctxt: DeserializationContext?) = parser?.longValue?.let {
      // For example, 3600 becomes one hour after the epoch in UTC, and longValue removes any
      // fraction.
      Instant.ofEpochSecond(it).atZone(ZoneOffset.UTC).toLocalDateTime()
  }
}
