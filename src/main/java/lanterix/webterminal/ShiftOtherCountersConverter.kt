package lanterix.webterminal

import ru.lanterix.terminal.client.database.ShiftOtherCounters

/**
 * Room converter that stores ShiftOtherCounters as JSON through JsonConverter.
 */
class ShiftOtherCountersConverter : JsonConverter<ShiftOtherCounters>(ShiftOtherCounters::class.java)
