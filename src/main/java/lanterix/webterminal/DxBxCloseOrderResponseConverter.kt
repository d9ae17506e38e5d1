/*
 * Ties JsonConverter to DxBxCloseOrderResponse, converting it to and from JSON text.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.dxbx.DxBxCloseOrderResponse

class DxBxCloseOrderResponseConverter: JsonConverter<DxBxCloseOrderResponse>(DxBxCloseOrderResponse::class.java)
