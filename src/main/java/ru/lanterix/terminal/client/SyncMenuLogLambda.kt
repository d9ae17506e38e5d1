/*
 * A pass-through step that logs the name of each saved menu document at info level and returns the
 * same document.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.MenuDocument

internal class SyncMenuLogLambda(private val service: ReplicationService) : Function1<MenuDocument, MenuDocument> {
    override fun invoke(document: MenuDocument): MenuDocument {
        service.log.info("check save menu ${document.name}")
        return document
    }
}
