/*
 * Room converter pair in which null maps to null both ways, so nullable Date columns round-trip
 * unchanged.
 */
package lanterix.webterminal

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores java.util.Date as epoch milliseconds.
 */
class DateTimeConverter {

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time
}
