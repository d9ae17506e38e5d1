package ru.lanterix.terminal.client.api.onlineoffers

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OnlineOfferRequest
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.PreorderInfoStatus

/**
 * Turns a stored online offer into an open table order on this terminal. A missing organization
 * fails with OnlineOfferHasInvalidFormatException, and finding no device with an open shift fails
 * with DeviceShiftIsAlreadyClosedException.
 */
internal class OnlineOfferToOrderStep(
    private val onlineOfferService: OnlineOfferService,
    private val settings: ApplicationSettingsDocument,
    private val onlineOfferRequest: OnlineOfferRequest
) : Function1<OnlineOfferDocument, Mono<out OrderV2>>
{
    /**
     * The current order id is set before the order document is saved, and the preorder record is
     * saved after it so it can use the saved id, guest indexes and items. The -1 values fill the
     * time and guest count fields. A null employee or terminal id makes !! throw inside flatMap,
     * which ends the Mono with an error. The result carries only the one saved order document.
     */
    override fun invoke(document: OnlineOfferDocument): Mono<out OrderV2> {
        return with (onlineOfferService) {
            document.convert()
                .flatMap { offer ->
                    organizationDocumentRepository.findById(offer.organizationId)
                        .switchIfEmpty(Mono.error(OnlineOfferHasInvalidFormatException()))
                        .flatMap { organization ->
                            // Virtual KKM devices are checked first, regular devices are the fallback
                            identifyShiftDevice(organization.id, virtualKkmDeviceDocumentRepository)
                                .switchIfEmpty(Mono.defer {
                                    // Mono.defer builds the regular-device lookup only when the
                                    // virtual KKM lookup comes back empty.
                                    identifyShiftDevice(organization.id, deviceDocumentRepository)
                                })
                                .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyClosedException("OnlineOfferService")))
                                .flatMap { (first, second, shift) ->
                                    document.wlPreOrderStatus = WlPreorderStatus.ACCEPTED
                                    // Both fields are set on the same document that
                                    // SaveOnlineOfferStep stores next, so the saved copy is
                                    // already accepted and owned by this terminal.
                                    document.ownerRefId = settings.terminalId

                                    val saveStep = SaveOnlineOfferStep(onlineOfferService, document)
                                    val createStep = CreateTableOrderStep(onlineOfferService, settings, organization, shift, offer, first, second, onlineOfferRequest)
                                    // Save runs before order creation, so a failed save means no
                                    // table order is created.
                                    Mono.just(document)
                                        .flatMap(saveStep::invoke)
                                        .flatMap(createStep::invoke)
                                }
                                .flatMap { tableOrder ->
                                    applicationState.setCurrentOrderId_2(tableOrder.id)
                                        .flatMap { _ ->
                                            orderDocumentV2Repository.save(
                                                orderDocumentV2(
                                                    tableOrder.id,
                                                    offer
                                                )
                                            )
                                        }
                                        .flatMap { v ->
                                            preorderInfoDocumentRepository
                                                .save(
                                                    PreorderDocument(
                                                        offer.preorderOfferGuid,
                                                        tableOrder.id,
                                                        v.id,
                                                        v.guestIdxes,
                                                        tableOrder.waiterUser.employeeId!!,
                                                        tableOrder.openedUser.employeeId!!,
                                                        null,
                                                        null,
                                                        LocalDateTime.now(),
                                                        status = PreorderInfoStatus.Created,
                                                        replicationStatus = ReplicationStatus.SYNCED,
                                                        comment = null,
                                                        items = v.items,
                                                        departureTime = BigDecimal(-1),
                                                        toCome = BigDecimal(-1),
                                                        deliveryTime = BigDecimal(-1),
                                                        guestsCount = BigDecimal(-1),
                                                        salePlaceId = applicationState.salePlaceId,
                                                        tableId = tableOrder.tableId,
                                                        terminalId = applicationState.terminalId!!,
                                                        online = true
                                                    )
                                                )
                                                .map { v }
                                        }
                                        .map { v ->
                                            ExtendedOrderModel(
                                                tableOrder,
                                                listOf(v)
                                            ).toOrder()
                                        }
                                }
                        }
                }
        }
    }
}
