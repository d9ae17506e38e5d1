/*
 * Logs at warn level how many special offers a synchronization response carried.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OfferResponse

class SpecialOffersCountLogger(private val replicationService: ReplicationService) :
    (OfferResponse?) -> Unit {
    override fun invoke(offers: OfferResponse?) {
        // Null or empty item lists log nothing.
        if ((offers?.items?.size ?: 0) > 0) {
            replicationService.log.warn("Синхронизировано специальных предложений: ${offers?.items?.size}")
        }
    }
}
