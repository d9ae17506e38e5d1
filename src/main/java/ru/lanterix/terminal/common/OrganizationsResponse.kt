/*
 * Carries the organization list together with the sync time from DictionaryResponseInterface,
 * which defaults to null.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class OrganizationsResponse(
    val items: List<OrganizationItem>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
