/*
 * Ties JsonConverter to DxBxTaskStatus, converting it to and from JSON text.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.DxBxTaskStatus

class DxBxTaskStatusConverter: JsonConverter<DxBxTaskStatus>(DxBxTaskStatus::class.java)
