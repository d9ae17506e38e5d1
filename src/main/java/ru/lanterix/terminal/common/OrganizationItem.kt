/*
 * Describes one organization: its id, an optional name and inn, a deleted flag, and optional
 * Chestny Znak and DocsInBox settings.
 */
package ru.lanterix.terminal.common

data class OrganizationItem(
        val id: Int,
        val name: String?,
        val deleted: Boolean,
        val inn: String?,
        val chestnyZnak: OrganizationChestnyZnakEntity?,
        val docsInBox: OrganizationDocsInBoxEntity?
)
