/*
 * Extends the customer contact contract with read-only table-order fields; only openTime is
 * required, and every other field here may be null.
 */
package ru.valterio.model.meta.tableOrderMeta

import kotlinx.datetime.LocalTime

import ru.valterio.model.meta.customerContactMeta.CustomerContactMeta

interface TableOrderMeta : CustomerContactMeta {
    val packaging: String?
    val openTime: LocalTime
    val currentWaiterUserRefId: String?
    val tableOrderIdentifierForClient: String?
    val deliveryAddress: String?
    val tableRefId: String?
}
