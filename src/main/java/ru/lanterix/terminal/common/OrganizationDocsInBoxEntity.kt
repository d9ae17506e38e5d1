/*
 * Holds an organization's optional DocsInBox API key, which is null when it is not set.
 */
package ru.lanterix.terminal.common

data class OrganizationDocsInBoxEntity(
    val apiKey: String?
)
