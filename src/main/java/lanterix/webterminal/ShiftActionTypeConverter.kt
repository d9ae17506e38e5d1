/*
 * Ties the shared JsonConverter base to ShiftActionType through its Java class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.ShiftActionType

class ShiftActionTypeConverter: JsonConverter<ShiftActionType>(ShiftActionType::class.java)
