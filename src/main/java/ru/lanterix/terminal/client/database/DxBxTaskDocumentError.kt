/*
 * Describes a DxBx task failure: its reason, source and optional description.
 */
package ru.lanterix.terminal.client.database

data class DxBxTaskDocumentError(
    val reason: String,
    val source: String,
    val description: String? = null
)
