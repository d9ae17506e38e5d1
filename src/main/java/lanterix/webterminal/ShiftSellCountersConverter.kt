package lanterix.webterminal

import ru.lanterix.terminal.client.database.ShiftSellCounters

/**
 * Room converter that stores ShiftSellCounters as JSON through JsonConverter.
 */
class ShiftSellCountersConverter : JsonConverter<ShiftSellCounters>(ShiftSellCounters::class.java)
