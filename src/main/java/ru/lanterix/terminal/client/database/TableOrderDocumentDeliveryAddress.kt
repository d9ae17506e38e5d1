/*
 * Holds a delivery address as nullable text parts, plus a required type tag and an optional
 * geocoding record with coordinates.
 */
package ru.lanterix.terminal.client.database

data class TableOrderDocumentDeliveryAddress(
        val type: TableOrderDocumentDeliveryAddressType,
        val locationSummary: String?,
        val fullAddress: String?,
        val office: String?,
        val floor: String?,
        val doorcode: String?,
        val entrance: String?,
        val comment: String?,
        val geocoding: TableOrderDocumentDeliveryAddressGeocoding?
)
