/*
 * Wraps one terminal's mixed nomenclature entries with a syncTime that may be null; the JSON key
 * "terminal" fills terminalId.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

import com.fasterxml.jackson.annotation.JsonProperty
import ru.lanterix.terminal.common.DictionaryResponseInterface
import java.time.LocalDateTime

data class NomenclatureItemsClientResponse(
        @JsonProperty("terminal") val terminalId: String,
        val items: List<NomenclatureItemClient>,
        override val syncTime: LocalDateTime?
) : DictionaryResponseInterface
