/*
 * Converts JSON text to and from a map of string keys to PriceModifier values, using the Jackson
 * mapper inherited from JacksonConverter.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.common.PriceModifier

class CustomerPriceModifiersConverter: JacksonConverter() {
  /**
   * The exact text "{}" skips Jackson and returns a new, empty mutable map.
   */
  fun to(map: String?): Map<String, PriceModifier> = if(map=="{}") {
      mutableMapOf()
   } else {
    objectMapper.readValue(map, object : TypeReference<Map<String,PriceModifier>>() {})
  }

  fun from(value: Map<String, PriceModifier>): String = objectMapper.writeValueAsString(value)
}
