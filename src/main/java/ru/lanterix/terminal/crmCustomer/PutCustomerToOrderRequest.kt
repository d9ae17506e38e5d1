/*
 * Pairs a customer GUID with a list of guest indexes.
 */
package ru.lanterix.terminal.crmCustomer

data class PutCustomerToOrderRequest(val customerGuid: String,
                                     val guestIdxs: List<Int>)
