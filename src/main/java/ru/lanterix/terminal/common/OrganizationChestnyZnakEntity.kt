/*
 * Holds an organization's optional Chestny Znak API key, which is null when it is not set.
 */
package ru.lanterix.terminal.common

data class OrganizationChestnyZnakEntity(
    val apiKey: String?
)
