package ru.lanterix.terminal.client.database

/**
 * The terminal this application was activated as.
 */
class TerminalDocument(
    val id: String,
    val name: String
) {
    companion object {
        const val TABLE_NAME = "terminal"
        const val FIELD_ID = "id"
    }
}
