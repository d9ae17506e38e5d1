/*
 * Models a customer record with personal details, token, contact, bonus and offer account lists,
 * and sync metadata. Calling from overwrites the editable details in place from another record,
 * while ids, version, origin, account lists and actualizeTime are kept.
 */
package ru.lanterix.terminal.crmCustomer

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime

data class CrmCustomer(
    val customerId: Int = 0,
    val id: String? = null,
    val type: String = "customer",
    var firstName: String?,
    var middleName: String?,
    var lastName: String?,
    var sex: String?,
    var dateOfBirth: LocalDateTime?,
    var comment: String?,
    val discountValue: BigDecimal?,
    var tokens: List<CrmCustomerToken> = emptyList(),
    var contactMethods: List<CrmCustomerContactMethod> = emptyList(),
    var bonusAccounts: List<CrmCustomerAccount> = emptyList(),
    var offerAccounts: List<CrmOfferAccount> = emptyList(),
    var actualizeTime: OffsetDateTime = OffsetDateTime.now(),
    var customerGroup: Int? = null,
    val version: Int? = null,
    val originType: String? = null
) {
    /**
     * Mutates and returns this same instance, so every holder of it sees the new values.
     */
    fun from(customer: CrmCustomer): CrmCustomer {
        firstName = customer.firstName
        middleName = customer.middleName
        lastName = customer.lastName
        sex = customer.sex
        dateOfBirth = customer.dateOfBirth
        comment = customer.comment
        // The lists are assigned by reference, so both records then share the same list objects.
        tokens = customer.tokens
        contactMethods = customer.contactMethods
        customerGroup = customer.customerGroup
        return this
    }
}
