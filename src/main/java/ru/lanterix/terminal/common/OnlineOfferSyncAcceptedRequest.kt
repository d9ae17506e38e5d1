/*
 * Plain class rather than data class, so equals compares references; it holds offer id, version,
 * preorder status and owner.
 */
package ru.lanterix.terminal.common

class OnlineOfferSyncAcceptedRequest(
        val onlineOfferId: Int,
        val version: Int,
        val wlPreOrderStatus: WlPreorderStatus,
        val ownerRefId: String
)
