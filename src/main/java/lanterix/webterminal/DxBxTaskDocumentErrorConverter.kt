/*
 * Ties JsonConverter to DxBxTaskDocumentError, converting it to and from JSON text.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.DxBxTaskDocumentError

class DxBxTaskDocumentErrorConverter: JsonConverter<DxBxTaskDocumentError>(DxBxTaskDocumentError::class.java)
