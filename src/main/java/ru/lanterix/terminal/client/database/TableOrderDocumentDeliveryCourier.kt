/*
 * Courier details for a delivery; every field is nullable, including the id.
 */
package ru.lanterix.terminal.client.database

data class TableOrderDocumentDeliveryCourier(
        val id: Int?,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val phoneNumber: String?
)
