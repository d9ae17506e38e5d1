/*
 * Stores a list of PriceModifier as a JSON string and reads it back; null stays null in both
 * directions.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import com.fasterxml.jackson.core.type.TypeReference

import ru.lanterix.terminal.common.PriceModifier

class PriceModifierJsonListConverter : JacksonConverter() {

    @TypeConverter
    fun toJson(value: List<PriceModifier>?): String? {
        return if (value == null) {
            null
        } else {
            objectMapper.writeValueAsString(value)
        }
    }

    @TypeConverter
    fun fromJson(value: String?): List<PriceModifier>? {
        // The anonymous TypeReference keeps the element type at runtime, so the items come back as
        // PriceModifier objects and not as maps.
        return if (value == null) null else objectMapper.readValue(value, object : TypeReference<List<PriceModifier>>() { })
    }
}
