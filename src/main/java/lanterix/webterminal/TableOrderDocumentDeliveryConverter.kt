/*
 * Specializes JsonConverter for TableOrderDocumentDelivery by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.TableOrderDocumentDelivery

class TableOrderDocumentDeliveryConverter: JsonConverter<TableOrderDocumentDelivery>(TableOrderDocumentDelivery::class.java)
