/*
 * Converts JSON text to and from a map of Int keys to CrmCustomer values, using the inherited
 * Jackson mapper.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.crmCustomer.CrmCustomer

class CustomerSnapshotsConverter: JacksonConverter() {
  /**
   * The anonymous TypeReference keeps the key and value types, so Jackson parses the JSON object's
   * string keys as integers.
   */
  fun to(map: String?): Map<Int, CrmCustomer> = objectMapper.readValue(map, object : TypeReference<Map<Int, CrmCustomer>>() {})

  fun from(value: Map<Int, CrmCustomer>): String = objectMapper.writeValueAsString(value)
}
