/*
 * Binds the generic JsonConverter to OrderDocumentDeliveryItem; JsonConverter does all the
 * conversion.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.OrderDocumentDeliveryItem

class OrderDocumentDeliveryItemConverter : JsonConverter<OrderDocumentDeliveryItem>(OrderDocumentDeliveryItem::class.java)
