/*
 * Converts LocalDateTime to and from ISO text, and also accepts offset timestamps when reading.
 */
package lanterix.webterminal

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * Общий конфертер строки в дату
 */
class LocalDateTimeConverter {
  fun toDate(dateString: String?): LocalDateTime? {
    return when (dateString) {
        null -> null
        "" -> LocalDateTime.now()
        else -> try {
          LocalDateTime.parse(dateString)
        } catch (e: DateTimeParseException) {
          // Text with an offset fails the plain parse and is read here; the offset is dropped, not
          // applied.
          OffsetDateTime.parse(dateString).toLocalDateTime()
        }
      }
  }

  fun toDateString(date: LocalDateTime?): String? {
    return date?.toString()
  }
}
