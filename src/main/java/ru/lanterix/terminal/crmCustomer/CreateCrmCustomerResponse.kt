/*
 * Carries only the customer guid; as a plain class it has no data-class equality or copy.
 */
package ru.lanterix.terminal.crmCustomer

class CreateCrmCustomerResponse(
    val customerGuid: String
)
