/*
 * Converts a DayOfWeek-keyed EnumMap of OfferDayItem to JSON and back with the inherited
 * objectMapper, with null staying null; the TypeReference makes Jackson rebuild an EnumMap with
 * OfferDayItem values.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import java.time.DayOfWeek
import java.util.EnumMap
import ru.lanterix.terminal.common.OfferDayItem

class WeeklyScheduleMapConverter : JacksonConverter() {

    fun toJson(value: EnumMap<DayOfWeek, OfferDayItem>?): String? {
        return if (value == null) null else objectMapper.writeValueAsString(value)
    }

    fun fromJson(value: String?): EnumMap<DayOfWeek, OfferDayItem>? {
        return if (value == null) null else objectMapper.readValue(value, object : TypeReference<EnumMap<DayOfWeek, OfferDayItem>>() {})
    }
}
