/*
 * Holds a token's key, entry and type strings, plus an optional id.
 */
package ru.lanterix.terminal.crmCustomer

data class CrmCustomerToken(val key: String,
                            val entry: String,
                            val type: String,
                            val id: Int?)
