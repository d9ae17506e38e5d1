/*
 * Turns stored online offers into terminal orders and moves them through acceptance, shipping and
 * cancellation. Each public order action first loads the application settings document, which must
 * have a current user or the call fails with UnauthorizedAccessLevel. It then loads the offer by
 * its ref id and hands the rest of the work to step objects that receive this service. Internal
 * helpers resolve the fiscal device and shift, convert offer data, and build the table order and
 * order documents. Read methods list or fetch offers that are still open, and a status setter
 * syncs the preorder status with the backoffice.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.DeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.toOrderItemDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.OnlineOfferResponse
import ru.lanterix.terminal.common.TerminalDeviceShift
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OnlineOfferRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2

/**
 * Spring service whose collaborators are all constructor-injected and exposed as public vals, so
 * the step objects that receive this service can reach its repositories and clients.
 */
@Service
class OnlineOfferService(
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val onlineOfferDocumentRepository: OnlineOfferDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val applicationState: ApplicationState,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val organizationDocumentRepository: OrganizationDocumentRepository,
    val paymentTypeDocumentRepository: PaymentTypeDocumentRepository,
    val backofficeWebClientService: BackofficeWebClientService,
    val preorderInfoDocumentRepository: PreorderInfoDocumentRepository,
    val onlineOfferConverter: OnlineOfferConverter,
) {
    /**
     * Получает и идентифицирует ККМ устройство для работы с менеджментом смен
     * В процессе проверяет что устройство не пустое
     */
    @Suppress("ReactiveStreamsUnusedPublisher")
    internal fun <T> identifyShiftDevice(
        organizationId: Int,
        deviceRepository: T,
    ): Mono<Triple<String, String, TerminalDeviceShift>> {
        // A missing map entry becomes an empty Mono, which switchIfEmpty turns into
        // ShiftNotFoundDeviceException. The found value is then looked up through the given
        // repository and cast to DeviceDocument, so a result of another type fails the chain. Next
        // it passes the shift check and is finally packed into the Triple. A null deviceRepository
        // throws at the !! inside flatMap, which reaches the subscriber as an error.
        return Mono.justOrEmpty(applicationState.kkmDevicesByOrganization[organizationId])
            .switchIfEmpty(Mono.defer {
                // Logged through AtolService.log rather than this class's logger, and the message
                // includes the whole device map so the known organizations can be compared.
                AtolService.log.error("Unknown kkm device for organization: $organizationId, known devices are: ${applicationState.kkmDevicesByOrganization}")
                Mono.error(ShiftNotFoundDeviceException())
            })
            .flatMap { IdentifyShiftDeviceLookup(deviceRepository!!)(it!!) }
            .cast(DeviceDocument::class.java)
            .flatMap { IdentifyShiftDeviceShiftCheck(it) }
            .flatMap { IdentifyShiftDeviceTriple(it) }
    }

    /**
     * A blank shift id is stored as null and a null organization name as an empty string. Guest
     * count is always 1 and there is no original table. settings.currentUser!! throws if the
     * settings carry no user, so callers should pass settings that were loaded with the
     * current-user check.
     */
    internal fun tableOrderDocument(
        settings: ApplicationSettingsDocument,
        organization: OrganizationDocument,
        terminalShift: TerminalDeviceShift,
        item: OnlineOfferConverterItem,
        kkmId: String?,
        kkmManufacturerDeviceId: String?,
        onlineOfferRequest: OnlineOfferRequest,
    ) = TableOrderDocument(
        shiftId = terminalShift.shiftId?.takeIf { it.isNotBlank() },
        shiftDocumentId = terminalShift.documentShiftId,
        organizationId = organization.id,
        organizationName = organization.name ?: "",
        organizationInn = organization.inn,
        number = item.number,
        onlineOfferId = onlineOfferRequest.onlineOfferId,
        delivery = item.delivery,
        terminalId = settings.terminalId,
        openedUser = settings.currentUser!!,
        kkmId = kkmId,
        kkmManufacturerDeviceId = kkmManufacturerDeviceId,
        guestCount = 1,
        originalTableId = null
    )

    /**
     * Only the isPaid flag is kept from the backoffice payment status. An empty response gives an
     * empty Mono, not false.
     */
    fun isOnlineOfferAlreadyPaid(refId: String): Mono<Boolean> = backofficeWebClientService.getOnlineOfferPaymentStatus(refId).map {
        it.isPaid
    }

    /**
     * Builds the order with one customer index per snapshot (three snapshots give [0, 1, 2]).
     */
    internal fun orderDocumentV2(
        tableOrderId: String,
        item: OnlineOfferConverterItem,
    ) = OrderDocumentV2(
        tableOrderDocumentId = tableOrderId,
        guestIdxes = (0 until item.customerSnapshots.size).toList(),
        items = item.items.map { it.toOrderItemDocument(item.organizationId) }.toMutableList(),
        paymentTransactions = item.paymentTransactions.toMutableList(),
        customerSnapshots = item.customerSnapshots.toMutableMap(),
        totalSum = item.paymentAmount,
        deliveryItem = item.deliveryItem,
        orderDueDateDelta = item.orderDueDateDelta,
        promoCodes = item.promoCodes,
        bonusTransactions = item.bonusTransactions
    ).apply {
        // customerSnapshots is a map, so [0] looks up key 0, which matches the first entry of
        // guestIdxes. With no snapshots, guestIdxes is empty and this lookup gives null.
        customerSnapshot = item.customerSnapshots[0]
    }

    /**
     * Two stages: the raw offer data is parsed into an order tree, and that tree plus the offer's
     * delivery amount becomes the converter item.
     */
    internal fun convert(document: OnlineOfferDocument): Mono<OnlineOfferConverterItem> {
        return onlineOfferConverter.getOrderTree(document.data).flatMap { onlineOfferConverter.onlineOrderToOrder(it, document.deliveryAmount) }
    }

    @Suppress("ReactiveStreamsUnusedPublisher")
    fun onlineOfferToOrder(onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> {
        // An unauthorized error is raised before the offer lookup, so a missing offer is only
        // reported to a logged-in user. The existence check runs before the conversion step, and
        // either can end the chain with an error.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(id = "applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { settings ->
                onlineOfferDocumentRepository.findByRefId(onlineOfferRequest.onlineOfferId)
                    .switchIfEmpty(Mono.error(OnlineOfferNotFoundException()))
                    .flatMap { OnlineOfferToOrderExistsCheck(this, onlineOfferRequest)(it) }
                    .flatMap { OnlineOfferToOrderStep(this, settings, onlineOfferRequest)(it) }
            }
    }

    @Suppress("ReactiveStreamsUnusedPublisher")
    fun readyToShipOnlineOfferOrder(onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> {
        // The settings value is only a gate and is not used. The not-found error comes first; an
        // offer that fails the not-cancelled filter then becomes
        // OnlineOfferAlreadyDeclinedException. Steps 2 and 3 run in that order on the passing
        // offer.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(id = "applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { _ ->
                onlineOfferDocumentRepository.findByRefId(onlineOfferRequest.onlineOfferId)
                    .switchIfEmpty(Mono.error(OnlineOfferNotFoundException()))
                    .filter { NotCancelledOfferFilter(it) }
                    .switchIfEmpty(Mono.error(OnlineOfferAlreadyDeclinedException()))
                    .flatMap { ReadyToShipStep2(this)(it) }
                    .flatMap { ReadyToShipStep3(this)(it) }
            }
    }

    fun cancelOnlineOfferOrder(onlineOfferRequest: OnlineOfferRequest): Mono<TableOrderDocument> {
        // The gate and declined checks match the shipping flow. CancelOrderSaveDocument produces
        // the offer whose refId is then used to find the table order.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(id = "applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { _ ->
                onlineOfferDocumentRepository.findByRefId(onlineOfferRequest.onlineOfferId)
                    .switchIfEmpty(Mono.error(OnlineOfferNotFoundException()))
                    .filter { CancelOrderNotCancelledFilter(it) }
                    .switchIfEmpty(Mono.error(OnlineOfferAlreadyDeclinedException()))
                    .flatMap { CancelOrderSaveDocument(this, onlineOfferRequest)(it) }
            }
            .flatMap {
                // If no table order is linked to this offer, the Mono completes empty without an
                // error, and nothing is marked cancelled at table level.
                tableOrderDocumentRepository.findByOnlineOfferId(it.refId)
            }
            .flatMap {
                // The status and closing user are set in memory and persisted only by the
                // following save. The closing user is taken from the current application state,
                // not from the loaded settings.
                it.status = (OrderStatus.CANCELLED)
                it.closedUser = applicationState.currentUserDocument
                tableOrderDocumentRepository.save(it)
            }
    }

    companion object {
        /**
         * Shared logger for the class. The device error above uses AtolService.log instead.
         */
        val logger: Logger = LoggerFactory.getLogger(OnlineOfferService::class.java)
    }

    fun onlineOffers(): Mono<OnlineOfferResponse> {
        // The query drops offers whose WL status is CANCELLED or DONE and offers whose offer
        // status is CLOSED. It returns them newest id first, and that order is kept through the
        // collected list.
        return onlineOfferDocumentRepository
            .findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
                listOf(
                    WlPreorderStatus.CANCELLED,
                    WlPreorderStatus.DONE
                ),
                OfferStatus.CLOSED
            )
            .filter {
                // An offer with no owner is shown on every terminal; an owned offer is shown only
                // on the terminal whose id matches.
                it.ownerRefId == null || it.ownerRefId == applicationState.terminalId
            }
            .map { OnlineOfferItemMapper(it) }
            .collectList()
            .map { OnlineOfferResponseMapper(it) }
    }

    fun onlineOffer(id: String): Mono<OnlineOfferResponse> {
        // An offer that exists but fails the not-finished filter gets the same
        // OnlineOfferNotFoundException as a missing one.
        return onlineOfferDocumentRepository.findByRefId(refId = id)
            .filter { OnlineOfferNotFinishedFilter(it) }
            .switchIfEmpty(Mono.error(OnlineOfferNotFoundException()))
            .map { OnlineOfferItemMapper(it) }
            .map { OnlineOfferItemToResponse(it) }
    }

    @Suppress("ReactiveStreamsUnusedPublisher")
    fun setWLOrderStatus(refId: String, status: WlPreorderStatus): Mono<OnlineOfferDocument> {
        // An unknown refId gives an empty Mono with no error. The new status is set only on the
        // in-memory document here, and this method has no save of its own.
        return onlineOfferDocumentRepository.findByRefId(refId).flatMap { document ->
            document.wlPreOrderStatus = status

            // The sync request is built after the status change, so the backoffice receives the
            // new status. The callback gets both the sync result and the changed document.
            backofficeWebClientService.syncAcceptedOnlineOffers(document.toOnlineOfferSyncAcceptedRequest()).flatMap {
                return@flatMap SetWlOrderStatusCallback(this, document)(it)
            }
        }
    }
}
