/*
 * Turns a list of bonus transactions into a JSON string and back, using the inherited
 * objectMapper.
 */
package lanterix.webterminal

import com.fasterxml.jackson.core.type.TypeReference
import ru.lanterix.terminal.orders.BonusTransaction

class BonusTransactionsConverter : JacksonConverter() {
    /**
     * The anonymous TypeReference keeps the element type, so items parse as BonusTransaction
     * rather than as generic maps.
     */
    fun to(value: String): List<BonusTransaction> = objectMapper.readValue(value, object : TypeReference<List<BonusTransaction>>() {})

    fun from(value: List<BonusTransaction>): String = objectMapper.writeValueAsString(value)
}
