/*
 * Delivery details of a table order, where status and address are required while type, courier and
 * comment may be null.
 */
package ru.lanterix.terminal.client.database

data class TableOrderDocumentDelivery(
    val type: TableOrderDocumentDeliveryType?,
    val status: TableOrderDocumentDeliveryStatus,
    val courier: TableOrderDocumentDeliveryCourier?,
    val address: TableOrderDocumentDeliveryAddress,
    val comment: String?
)
