/*
 * Carries a list of CrmCustomer entries in a single object.
 */
package ru.lanterix.terminal.crmCustomer

data class CrmCustomerListResponse(
    val customers: List<CrmCustomer>
)
