/*
 * Ties JsonConverter to DxBxTaskType, converting it to and from JSON text.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.DxBxTaskType

class DxBxTaskTypeConverter: JsonConverter<DxBxTaskType>(DxBxTaskType::class.java)
