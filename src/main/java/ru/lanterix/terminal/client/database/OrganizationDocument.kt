/*
 * Holds an organization record for the client's Mongo store and converts it to and from the shared
 * OrganizationItem. The secondary constructor copies all six fields from an item, and
 * toOrganizationItem copies them back. fromOrganizationItem overwrites every field except id in
 * place, so a loaded record keeps its key while taking new values.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.OrganizationChestnyZnakEntity
import ru.lanterix.terminal.common.OrganizationDocsInBoxEntity
import ru.lanterix.terminal.common.OrganizationItem

class OrganizationDocument(
    val id: Int,

    var name: String?,
    var deleted: Boolean,
    var inn: String?,
    var chestnyZnak: OrganizationChestnyZnakEntity?,
    var docsInBox: OrganizationDocsInBoxEntity?
) {

    constructor(organizationItem: OrganizationItem): this(
        organizationItem.id,
        organizationItem.name,
        organizationItem.deleted,
        organizationItem.inn,
        organizationItem.chestnyZnak,
        organizationItem.docsInBox
    ) {}

    /**
     * Builds a new OrganizationItem from the current values; the chestnyZnak and docsInBox
     * references are passed on without being rebuilt.
     */
    fun toOrganizationItem(): OrganizationItem {
        return OrganizationItem(
            id = id,
            name = name,
            deleted = deleted,
            inn = inn,
            chestnyZnak = chestnyZnak,
            docsInBox = docsInBox
        )
    }

    /**
     * The id is never copied from organizationItem, so an item with a different id still leaves
     * this document's key unchanged. It returns this, so the update can be used as an expression.
     */
    fun fromOrganizationItem(organizationItem: OrganizationItem): OrganizationDocument {
        this.name = organizationItem.name
        this.deleted = organizationItem.deleted
        this.inn = organizationItem.inn
        this.chestnyZnak = organizationItem.chestnyZnak
        this.docsInBox = organizationItem.docsInBox
        return this
    }

}
