/*
 * Stores an OffsetDateTime as its ISO-8601 toString text and parses that text back; null passes
 * through as null in both directions.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import java.time.OffsetDateTime

class OffsetDateTimeConverter {
    @TypeConverter
    fun toDate(dateString: String?): OffsetDateTime? {
        // Text that is not a valid ISO offset date-time makes parse throw.
        return dateString?.let { OffsetDateTime.parse(it) }
    }
    @TypeConverter
    fun toDateString(date: OffsetDateTime?): String? {
        return date?.toString()
    }
}
