/*
 * Stores a map from Int to lists of CrmCustomer as a JSON object string; both methods take
 * non-null values.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import com.fasterxml.jackson.core.type.TypeReference

import ru.lanterix.terminal.crmCustomer.CrmCustomer

class PromoCodesConverter : JacksonConverter() {

    @TypeConverter
    fun to(map: String): Map<Int, List<CrmCustomer>> {
        // JSON object keys are text, so the TypeReference makes Jackson turn them back into Int.
        // For example, {"5":[...]} becomes key 5.
        return objectMapper.readValue(map, object : TypeReference<Map<Int, List<CrmCustomer>>>() { })
    }

    @TypeConverter
    fun from(value: Map<Int, List<CrmCustomer>>): String {
        return objectMapper.writeValueAsString(value)
    }
}
