/*
 * Stores a NomenclatureItemSaleKey as a JSON string using the objectMapper inherited from
 * JacksonConverter, and reads it back.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import ru.lanterix.terminal.client.database.NomenclatureItemSaleKey

class NomenclatureItemSaleKeyJsonConverter : JacksonConverter() {

    /**
     * A null key is stored as a null column, not as the JSON text "null".
     */
    @TypeConverter
    fun toJson(value: NomenclatureItemSaleKey?): String? {
        return if (value == null) {
            null
        } else {
            objectMapper.writeValueAsString(value)
        }
    }

    @TypeConverter
    fun fromJson(value: String?): NomenclatureItemSaleKey? {
        return if (value == null) null else objectMapper.readValue(value, NomenclatureItemSaleKey::class.java)
    }
}
