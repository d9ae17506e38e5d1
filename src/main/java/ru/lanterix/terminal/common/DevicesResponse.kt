/*
 * Wraps terminal devices, which are read and written under the JSON key items.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonProperty

data class DevicesResponse(
        @JsonProperty("items")
    val items: List<TerminalDevice>
)
