package ru.lanterix.terminal.client.database

/**
 * A receipt template stored by name, kept in the shared documents table under its own type.
 */
class TemplateDocument(
    val name: String,
    val data: String,
    val type: String = TYPE
) {
    companion object {
        const val TYPE = "template"
        const val TABLE_NAME = "app_documents"
        const val FIELD_ID = "name"
    }
}
