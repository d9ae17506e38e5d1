/*
 * Turns an external customer record into the terminal CrmCustomer, copying personal fields and
 * converting tokens, contact methods and accounts through their own converters. Only open accounts
 * are used, and the caller's map from account type guid to special set id splits them into bonus
 * accounts and offer accounts. Each result is stamped with the time of conversion.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime

import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.crmCustomer.CrmOfferAccount

data class ExternalCrmCustomer(
        val id: Int,
        val customerGuid: String,
        val version: Int,
        val type: ExternalCrmCustomerType,
        val originType: String = "",
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val sex: String?,
        val dateOfBirth: LocalDateTime?,
        val comment: String?,
        val discountValue: BigDecimal?,
        val tokens: List<ExternalCrmCustomerToken>,
        val contactMethods: List<ExternalCrmCustomerContactMethod>,
        val customerGroup: ExternalCrmCustomerCustomerGroup?,
        val accounts: List<ExternalCrmCustomerAccount> = listOf()
){

    /**
     * For example, with the map {"g1" to 5, "g2" to null}, an open OFFER account of type g1
     * becomes an offer account with set 5. Open accounts of g2, or of a guid not in the map,
     * become bonus accounts.
     */
    fun toTerminalCrmCustomer (accountTypeGuidToSpecialSetId: Map<String, Int?>): CrmCustomer {
        // Closed accounts go into neither the bonus list nor the offer list.
        val openAccounts = accounts.filter { it.accountState == ExternalAccountState.OPEN }
        val tokens = tokens.map { it.toCrmCustomerToken() }
        val contactMethods = contactMethods.map { it.toCrmCustomerContactMethod() }
        // Accounts whose type maps to a special set become offer accounts; the rest stay regular accounts
        val crmAccounts = openAccounts.filter { accountTypeGuidToSpecialSetId[it.accountType.accountGuid] == null }.map { it.toCrmCustomerAccount() }
        // An account becomes an offer account only if its type is OFFER and its guid maps to a
        // non-null set id. Reading the lateinit type throws if it was never assigned.
        val offerAccounts = openAccounts.filter { it.accountType.type == ExternalAccountTypeType.OFFER }.map {
            // A missing available balance counts as zero.
            CrmOfferAccount(accountTypeGuidToSpecialSetId[it.accountType.accountGuid], it.accountBalance.available ?: BigDecimal.ZERO)
        }.filter { it.specialSetId != null }
        // actualizeTime is taken at each call, so converting the same record twice gives different
        // times.
        return CrmCustomer(
                customerId = id,
                id = customerGuid,
                type = type.name,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                sex = sex,
                dateOfBirth = dateOfBirth,
                comment = comment,
                discountValue = discountValue,
                tokens = tokens,
                contactMethods = contactMethods,
                bonusAccounts = crmAccounts,
                offerAccounts = offerAccounts,
                actualizeTime = OffsetDateTime.now(),
                customerGroup = customerGroup?.groupId,
                version = version,
                originType = originType
        )
    }
}
