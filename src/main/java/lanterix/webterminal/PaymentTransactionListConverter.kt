/*
 * Stores a list of PaymentTransaction as a JSON array string through the inherited objectMapper.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import com.fasterxml.jackson.core.type.TypeReference

import ru.lanterix.terminal.orders.PaymentTransaction

class PaymentTransactionListConverter : JacksonConverter() {

    @TypeConverter
    fun toOrderItemDocumentList(map: String?): List<PaymentTransaction>? {
        map ?: return null
        // Only the exact text "[]" short-circuits, returning a new mutable empty list without
        // calling Jackson.
        if (map == "[]") {
            return mutableListOf()
        }
        return objectMapper.readValue(map, object: TypeReference<List<PaymentTransaction>>() {})
    }

    /**
     * Has no null check; the list goes straight to writeValueAsString.
     */
    @TypeConverter
    fun fromBigDecimal(list: List<PaymentTransaction>?): String? {
        return objectMapper.writeValueAsString(list)
    }
}
