/*
 * Predicate that keeps a local offer only when its replication status is anything but NEW.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal object IsNotNewOnlineOffer : (OnlineOfferDocument) -> Boolean {
    override fun invoke(document: OnlineOfferDocument) = document.replicationStatus != ReplicationStatus.NEW
}
