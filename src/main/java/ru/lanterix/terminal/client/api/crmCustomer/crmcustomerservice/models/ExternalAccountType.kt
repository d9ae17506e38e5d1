/*
 * Carries an external account type's guid, name and usage limit, and converts these three into a
 * BonusAccountType.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import ru.lanterix.terminal.crmCustomer.BonusAccountType

data class ExternalAccountType(
        val accountGuid: String,
        val name: String,
        val maxUsage: Int
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and reading it
     * before assignment throws.
     */
    lateinit var type: ExternalAccountTypeType

    fun toBonusAccountType() = BonusAccountType(accountGuid, name, maxUsage)
}
