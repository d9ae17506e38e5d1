/*
 * Turns one online offer document into a terminal order through a single reactive chain. The
 * document is converted, its organization is looked up and a shift device is identified. The
 * document is then marked accepted and owned by this terminal, and it goes through the sync-save
 * step and then the table-creation step. The resulting table order becomes the current order and
 * gets an order document and a fictitious preorder record, and both are wrapped into an OrderV2. A
 * missing organization or a missing shift device ends the Mono with its own distinct error.
 */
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
 * Used as a function from a document to a Mono of an order. Settings supply the owning terminal
 * id, and the request is passed on only to the table-creation step.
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
     * sums. A null employee or terminal id makes !! throw inside flatMap,
     * which ends the Mono with an error. The result carries only the one saved order document.
     */
    override fun invoke(document: OnlineOfferDocument): Mono<out OrderV2> {
        // The with block makes onlineOfferService the implicit receiver, so unqualified names such
        // as convert, the repositories, identifyShiftDevice, orderDocumentV2 and applicationState
        // can resolve against it.
        return with (onlineOfferService) {
            // Every later step nests inside this flatMap, so offer stays in scope down to the
            // preorder record and the order document.
            convert(document)
                .flatMap { offer ->
                    organizationDocumentRepository.findById(offer.organizationId)
                        .switchIfEmpty(Mono.error(OnlineOfferHasInvalidFormatException()))
                        .flatMap { organization ->
                            // Virtual KKM devices are checked first, regular devices are the fallback
                            identifyShiftDevice(organization.id, virtualKkmDeviceDocumentRepository)
                                .switchIfEmpty(Mono.defer {
                                    // Because of Mono.defer, identifyShiftDevice for regular
                                    // devices is called only when the virtual KKM lookup completes
                                    // empty, so no second lookup is assembled when a virtual
                                    // device is found.
                                    identifyShiftDevice(organization.id, deviceDocumentRepository)
                                })
                                .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyClosedException("OnlineOfferService")))
                                .flatMap { (first, second, shift) ->
                                    document.wlPreOrderStatus = WlPreorderStatus.ACCEPTED
                                    // Both fields are set on the same document that
                                    // OnlineOfferToOrderSyncRequest stores next, so the saved copy is
                                    // already accepted and owned by this terminal.
                                    document.ownerRefId = settings.terminalId

                                    // The status and owner fields above are changed on the
                                    // in-memory document before this step runs, so they stay
                                    // changed even if the save or a later step fails.
                                    val saveStep = OnlineOfferToOrderSyncRequest(onlineOfferService, document)
                                    // The shift and both destructured device components come from
                                    // the identified device, and the organization and converted
                                    // offer come from the enclosing lambdas.
                                    val createStep = OnlineOfferToOrderCreateTable(onlineOfferService, settings, organization, shift, offer, first, second, onlineOfferRequest)
                                    // The save runs before the table is created, and createStep
                                    // gets whatever saveStep emits. An error or an empty result
                                    // from the save therefore means no table is created.
                                    Mono.just(document)
                                        .flatMap(saveStep::invoke)
                                        .flatMap(createStep::invoke)
                                }
                                .flatMap { tableOrder ->
                                    applicationState.setCurrentOrderId(tableOrder.id)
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
                                                        cancellationReason = null,
                                                        items = v.items,
                                                        baseSum = BigDecimal(-1),
                                                        sumWithDiscount = BigDecimal(-1),
                                                        totalDiscount = BigDecimal(-1),
                                                        markupSum = BigDecimal(-1),
                                                        terminalSalePlaceId = applicationState.salePlaceId,
                                                        tableId = tableOrder.tableId,
                                                        terminalId = applicationState.terminalId!!,
                                                        fictitious = true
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
