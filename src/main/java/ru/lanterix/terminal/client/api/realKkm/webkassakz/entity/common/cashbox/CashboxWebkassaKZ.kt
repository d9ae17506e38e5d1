/*
 * Jackson-bound cashbox record whose unique, registration and identity numbers and address come
 * from PascalCase keys, with the Ofd key read into a nested CashboxOfdWebkassaKZ.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.cashbox

import com.fasterxml.jackson.annotation.JsonProperty

data class CashboxWebkassaKZ(

    @JsonProperty("UniqueNumber")
    val uniqueNumber: String,

    @JsonProperty("RegistrationNumber")
    val registrationNumber: String,

    @JsonProperty("IdentityNumber")
    val identityNumber: String,

    @JsonProperty("Address")
    val address: String,

    @JsonProperty("Ofd")
    val ofd: CashboxOfdWebkassaKZ

)
