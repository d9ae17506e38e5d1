/*
 * Names the two kinds of external account type, which Jackson maps from the lowercase JSON values,
 * and converts each to the CustomerAccountType of the same name.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import com.fasterxml.jackson.annotation.JsonProperty

import ru.lanterix.terminal.crmCustomer.CustomerAccountType

enum class ExternalAccountTypeType{
    @JsonProperty("currency") CURRENCY,
    @JsonProperty("offer") OFFER;

    fun toCustomerAccountType(): CustomerAccountType {
        return when(this){
            CURRENCY -> CustomerAccountType.CURRENCY
            OFFER -> CustomerAccountType.OFFER
        }
    }
}
