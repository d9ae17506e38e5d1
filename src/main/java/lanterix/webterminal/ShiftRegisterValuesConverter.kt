package lanterix.webterminal

import ru.lanterix.terminal.client.database.ShiftRegisterValues

/**
 * Room converter that stores ShiftRegisterValues as JSON through JsonConverter.
 */
class ShiftRegisterValuesConverter : JsonConverter<ShiftRegisterValues>(ShiftRegisterValues::class.java)
