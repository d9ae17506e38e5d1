/*
 * Logs at warn level how many combo offers a synchronization response carried.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OfferResponse

class ComboOffersCountLogger(private val replicationService: ReplicationService) :
    (OfferResponse?) -> Unit {
    override fun invoke(offers: OfferResponse?) {
        // A null response, a null list or an empty list logs nothing.
        if ((offers?.items?.size ?: 0) > 0) {
            replicationService.log.warn("Синхронизировано комбо акций: ${offers?.items?.size}")
        }
    }
}
