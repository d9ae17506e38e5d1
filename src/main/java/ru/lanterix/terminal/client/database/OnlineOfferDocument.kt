package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.LocalDateTime

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferOwnerRefIdNotDefined
import ru.lanterix.terminal.common.OfferPayStatus
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.OnlineOfferItem
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedRequest
import ru.lanterix.terminal.common.WlPreorderStatus

/**
 * Document for saving online offer to local database.
 * @param id offer id.
 * @param createDate date the offer was created.
 * @param refId reference id of the offer.
 * @param offerStatus status of the offer.
 * @param paystatus payment status of the offer.
 * @param cancellationaccepted whether the cancellation of the offer was accepted.
 * @param version version of the offer.
 * @param replicationStatus replication status of the offer, null when not replicated yet.
 * @param wlPreOrderStatus preorder status of the offer on the WhiteLabel platform.
 */
data class OnlineOfferDocument(
    var id: Int,
    var createDate: LocalDateTime,
    var refId: String,
    var offerStatus: OfferStatus,
    var paystatus: OfferPayStatus,
    var cancellationaccepted: Boolean,
    var version: Int,
    var cancellationComment: String?,
    var data: String,
    var replicationStatus: ReplicationStatus?,
    var wlPreOrderStatus: WlPreorderStatus,

    var deliveryAmount: BigDecimal? = null,

    /**
     * Business refId.
     */
    var ownerRefId: String?
) {
    /**
     * A document built this way has a null replicationStatus, so queries that filter on a
     * replication status do not match it until one is set.
     */
    constructor(item: OnlineOfferItem) : this(
        id = item.id,
        createDate = item.createDate,
        refId = item.refId,
        offerStatus = item.offerStatus,
        paystatus = item.paystatus,
        cancellationaccepted = item.cancellationaccepted,
        version = item.version,
        cancellationComment = item.cancellationComment,
        data = item.data,
        replicationStatus = null,
        wlPreOrderStatus = item.wlPreOrderStatus,
        deliveryAmount = item.deliveryAmount,
        ownerRefId = item.ownerRefId
    )

    /**
     * Copies the item's fields, except id and createDate, into this document.
     */
    fun fromOnlineOfferItem(onlineOfferItem : OnlineOfferItem) : OnlineOfferDocument {
        // replicationStatus is also left unchanged, so refreshing a stored document from a new
        // item keeps its key, creation date and replication state.
        refId = onlineOfferItem.refId
        version = onlineOfferItem.version
        offerStatus = onlineOfferItem.offerStatus
        paystatus = onlineOfferItem.paystatus
        cancellationaccepted = onlineOfferItem.cancellationaccepted
        cancellationComment = onlineOfferItem.cancellationComment
        data = onlineOfferItem.data
        wlPreOrderStatus = onlineOfferItem.wlPreOrderStatus
        deliveryAmount = onlineOfferItem.deliveryAmount
        ownerRefId = onlineOfferItem.ownerRefId
        return this
    }

    /**
     * replicationStatus is not carried into the item.
     */
    fun toOnlineOfferItem() = OnlineOfferItem(
        id = id,
        createDate = createDate,
        refId = refId,
        offerStatus = offerStatus,
        paystatus = paystatus,
        cancellationaccepted = cancellationaccepted,
        cancellationComment = cancellationComment,
        version = version,
        data = data,
        wlPreOrderStatus = wlPreOrderStatus,
        deliveryAmount = deliveryAmount,
        ownerRefId = ownerRefId
    )

    /**
     * Throws OnlineOfferOwnerRefIdNotDefined when ownerRefId is null. The request carries the
     * preorder status, not offerStatus.
     */
    fun toOnlineOfferSyncAcceptedRequest() :OnlineOfferSyncAcceptedRequest {
        // ownerRefId is a mutable property, so this check cannot smart-cast it; the !! below
        // relies on this guard.
        if (ownerRefId == null) {
            throw OnlineOfferOwnerRefIdNotDefined()
        }
        return OnlineOfferSyncAcceptedRequest(
            onlineOfferId = id,
            version = version,
            wlPreOrderStatus = wlPreOrderStatus,
            ownerRefId = ownerRefId!!
        )
    }

}
