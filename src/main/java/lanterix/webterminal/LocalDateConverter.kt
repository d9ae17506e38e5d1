/*
 * Converts LocalDate to and from ISO yyyy-MM-dd text; a null value stays null.
 */
package lanterix.webterminal

import java.time.LocalDate

/**
 * Общий конфертер строки в дату
 */
class LocalDateConverter {
  fun toDate(dateString: String?): LocalDate? {
      return if(dateString==null) null else LocalDate.parse(dateString)
  }

  fun toDateString(date: LocalDate?): String? {
    return date?.toString()
  }
}
