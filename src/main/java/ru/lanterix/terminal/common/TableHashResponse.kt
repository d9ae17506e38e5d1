/*
 * Lists table name and hash pairs, which Jackson reads and writes under the JSON key items.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonProperty

data class TableHashResponse (
    @JsonProperty("items")
    val items: List<TableHashItem>,
)
