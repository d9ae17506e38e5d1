/*
 * Converts an OrderItemDocument to and from a LinkedHashMap with Jackson's convertValue, so the
 * value stays a map and is never turned into a string.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import com.fasterxml.jackson.core.type.TypeReference

import ru.lanterix.terminal.client.database.OrderItemDocument

class OrderItemDocumentConverter : JacksonConverter() {

    @TypeConverter
    fun toOrderItemDocument(map: LinkedHashMap<Any, Any>?): OrderItemDocument? {
        // A null map returns null before Jackson is called.
        map ?: return null
        return objectMapper.convertValue(map, OrderItemDocument::class.java)
    }

    /**
     * Takes an OrderItemDocument and returns its map form. Unlike the reverse method, it has no
     * explicit null check.
     */
    @TypeConverter
    fun fromBigDecimal(value: OrderItemDocument?): LinkedHashMap<Any, Any>? {
        return objectMapper.convertValue(value, object: TypeReference<LinkedHashMap<Any, Any>>() {})
    }
}
