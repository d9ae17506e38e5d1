/*
 * Stored form of a tag with mutable fields, built from a TagItem or refreshed in place from one.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.TagItem

class TagDocument(
    var id: Int,
    var title: String,
    var deleted: Boolean = false,
) {
    constructor(tagItem: TagItem) : this(
        id = tagItem.id,
        title = tagItem.title,
        deleted = tagItem.deleted,
    )

    /**
     * Only id and title are passed on, so the deleted flag stays on the document.
     */
    fun toTagItem(): TagItem {
        return TagItem(
            id = id,
            title = title,
        )
    }

    /**
     * Overwrites this instance's fields and returns the same object rather than a new one.
     */
    fun fromTagItem(tagItem: TagItem): TagDocument {
        return this.apply {
            id = tagItem.id
            title = tagItem.title
            deleted = tagItem.deleted
        }
    }

    companion object {
        const val TABLE_NAME = "tag"
        const val FIELD_ID = "id"
    }
}
