/*
 * Mongo document for a cancellation reason, mapped to and from CancellationReasonItem: the
 * secondary constructor builds a new document, toCancellationReasonItem maps it back, and
 * fromCancellationReasonItem updates an existing document in place.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.annotation.Id
import ru.lanterix.terminal.common.CancellationReasonItem

class CancellationReasonDocument(
        @Id
        val id: Int,
        var deleted: Boolean,
        var name: String,
        var useComment: Boolean,
        var withdrawFromStore: Boolean
        ) {
        constructor(cancellationReasonItem: CancellationReasonItem) :
                this(
                        id = cancellationReasonItem.id,
                        deleted = cancellationReasonItem.deleted,
                        name = cancellationReasonItem.name,
                        useComment = cancellationReasonItem.useComment,
                        withdrawFromStore = cancellationReasonItem.withdrawFromStore
        )

        fun toCancellationReasonItem(): CancellationReasonItem =
                CancellationReasonItem(id = id, name = name, deleted = deleted,
                        useComment = useComment, withdrawFromStore = withdrawFromStore)

        fun fromCancellationReasonItem(item: CancellationReasonItem) = this.apply {
                name = item.name
                deleted = item.deleted
                useComment = item.useComment
                withdrawFromStore = item.withdrawFromStore
        }
}
