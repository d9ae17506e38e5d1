/*
 * Ties JsonConverter to DxBxCloseOrderRequest, converting it to and from JSON text.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderRequest

class DxBxCloseOrderRequestConverter: JsonConverter<DxBxCloseOrderRequest>(DxBxCloseOrderRequest::class.java)
