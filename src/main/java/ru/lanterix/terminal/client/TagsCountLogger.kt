/*
 * Logs at warn level how many tags a synchronization response carried, and logs nothing when the
 * count is zero or null.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.TagResponse

class TagsCountLogger(private val replicationService: ReplicationService) :
    (TagResponse?) -> Unit {
    override fun invoke(tags: TagResponse?) {
        if ((tags?.items?.size ?: 0) > 0) {
            replicationService.log.warn("Синхронизировано тэгов: ${tags?.items?.size}")
        }
    }
}
