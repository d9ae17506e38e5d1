/*
 * Jackson-bound holder for the Name, Host and Code keys, used as the Ofd field of
 * CashboxWebkassaKZ.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.cashbox

import com.fasterxml.jackson.annotation.JsonProperty

data class CashboxOfdWebkassaKZ(

    @JsonProperty("Name")
    val name: String,

    @JsonProperty("Host")
    val host: String,

    @JsonProperty("Code")
    val code: Int

)
