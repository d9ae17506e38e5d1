/*
 * Groups three read-only strings, key, entry and type, into one value.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

class CustomerToken(
    val key: String,
    val entry: String,
    val type: String
)
