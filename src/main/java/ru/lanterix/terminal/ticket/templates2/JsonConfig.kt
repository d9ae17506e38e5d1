package ru.lanterix.terminal.ticket.templates2

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the Json that encodes ticket task documents: every field is written, defaults and
 * nulls included, so the meta tree always has the same keys.
 */
fun JsonBuilder.jsonConfig() {
    encodeDefaults = true
    ignoreUnknownKeys = true
}
