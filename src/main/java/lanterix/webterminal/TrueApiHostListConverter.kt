/*
 * Converts a TrueApiHost list to JSON and back with the inherited objectMapper; null passes
 * through, and the TypeReference keeps TrueApiHost as the element type.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.client.marking.TrueApiHost

class TrueApiHostListConverter : JacksonConverter() {

    fun toJson(value: List<TrueApiHost>?): String? {
        return if (value == null) null else objectMapper.writeValueAsString(value)
    }

    fun fromJson(value: String?): List<TrueApiHost>? {
        return if (value == null) null else objectMapper.readValue(value, object : TypeReference<List<TrueApiHost>>() {})
    }
}
