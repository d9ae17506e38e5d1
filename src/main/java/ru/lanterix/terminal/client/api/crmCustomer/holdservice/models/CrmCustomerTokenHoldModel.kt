package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

/**
 * {
 * 	"key": "565656",
 * 	"entry": "hd-90",
 * 	"type": "custId"
 * }
 */
data class CrmCustomerTokenHoldModel(
    val key: String,
    val entry: String,
    val type: String
)
