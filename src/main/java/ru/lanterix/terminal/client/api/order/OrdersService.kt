/*
 * Keeps table orders in step with kitchen display devices, and looks up the sale place's table
 * scheme, hall, table and orders. Building the bean starts a coroutine loop that runs one sync
 * pass about every five seconds. A pass takes recent incomplete table orders, asks each iOS-app
 * kitchen device which sent items were cooked or cancelled, and acknowledges those entries. It
 * then writes the new item and modifier statuses, reports an online offer completed once every
 * item is cooked, and touches the table order's update time. The lookups read the sale place id
 * from ApplicationState, so it must be set before they are called.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import org.springframework.data.domain.PageRequest
import org.springframework.stereotype.Service
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.slf4j.error
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.EnumConvertingService
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.kds.DebitType
import ru.lanterix.terminal.client.api.kds.KitchenDisplayService
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferService
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.SalePlaceDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TableSchemeDocumentRepository
import ru.lanterix.terminal.client.database.TableSchemeHallDocument
import ru.lanterix.terminal.client.database.TableSchemeTableDocument
import ru.lanterix.terminal.common.KdsSettings
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenerCancellingProposition
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OrderStatus

/**
 * Spring constructs this bean once; the init block starts the sync loop during construction, so
 * all injected repositories must be ready by then.
 */
@Service
class OrdersService(
    private val applicationState: ApplicationState,
    internal val orderDocumentV2Repository: OrderDocumentV2Repository,
    internal val tableOrderDocumentRepository: TableOrderDocumentRepository,
    internal val cookingPlaceDocumentRepository: CookingPlaceDocumentRepository,
    internal val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    internal val kitchenDisplayService: KitchenDisplayService,
    internal val enumConvertingService: EnumConvertingService,
    internal val onlineOfferService: OnlineOfferService,
    private val salePlaceDocumentRepository: SalePlaceDocumentRepository,
    private val tableSchemeDocumentRepository: TableSchemeDocumentRepository,
    private val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
) {

    internal val logger = LoggerFactory.getLogger(OrdersService::class.java)

    init {
        syncOrderWithKitchen()
    }

    /**
     * Resolves the sale place's table scheme, then the hall containing tableId and that table.
     * With a null tableId it yields (null, null). If no hall holds the table, first throws inside
     * map and the Mono errors. When a hall is found, the table is non-null, because the hall was
     * chosen for containing it. For example, tableId 7 in hall B gives (B, table 7). The result is
     * empty when the sale place or scheme document is missing.
     */
    fun findOrderTable(
        tableId: Int?
    ): Mono<Pair<TableSchemeHallDocument?, TableSchemeTableDocument?>> {
        return salePlaceDocumentRepository
            .findById(applicationState.salePlaceId!!)
            .flatMap { tableSchemeDocumentRepository.findById(it.tableSchemeId) }
            .map {
                if (tableId != null) {
                    val desiredHall = it.halls.first { it.tables.any { it.id == tableId } }
                    val desiredTable = desiredHall.tables.firstOrNull { it.id == tableId }
                    desiredHall to desiredTable
                } else {
                    null to null
                }
            }
    }

    /**
     * Errors with UnknownOrderException both when no current order id is set and when no document
     * exists for that id.
     */
    fun currentOrder() = Mono
        .justOrEmpty(applicationState.currentOrderId)
        .flatMap { tableOrderDocumentRepository.findById(it) }
        .switchIfEmpty(Mono.error(UnknownOrderException("ordersService")))

    /**
     * One sync pass. The count filter makes the whole chain empty unless at least one IOS_APP
     * kitchen display is registered. The pass emits each table order document it re-saved.
     */
    private suspend fun orderWithKitchen(): Flux<TableOrderDocument> {
        return kitchenDisplayDocumentRepository
            .countByDeviceType(KitchenDeviceType.IOS_APP)
            .filter { t -> t > 0 }
            .flatMapMany {
                // Only the first page of 100 incomplete orders is read, newest update first, so
                // older orders are not visited in a pass.
                tableOrderDocumentRepository.findByStatusInOrderByUpdateTimeDesc(
                    listOf(OrderStatus.INCOMPLETED),
                    PageRequest.of(0, 100)
                )
            }
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .flatMap { orderDocument ->
                        orderDocument.items
                            .filter { it.status == OrderItemStatus.SENT_TO_KITCHEN }
                            .groupBy { it.cookingPlaceId }
                            .map { (cookingPlacePrimaryKey, orderItemDocuments) ->
                                Flux
                                    .fromIterable(orderItemDocuments).collectList()
                                    .flatMap { itemDocuments ->
                                        cookingPlaceDocumentRepository
                                            .findById(cookingPlacePrimaryKey)
                                            .filter { it.printSetting == KdsSettings.USE_WITH_PRINTING }
                                            .flatMap {
                                                // Only cooking places set to USE_WITH_PRINTING reach
                                                // this step, and their kdsId must be non-null or !!
                                                // throws. A missing device fails the pass with
                                                // DeviceNotFoundException. If several devices match,
                                                // the first is used.
                                                kitchenDisplayDocumentRepository
                                                    .findByNullableDeviceId(it.kdsId!!)
                                                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                                                    .collectList()
                                                    .map { it.first() }
                                            }
                                            .filter { it.deviceType == KitchenDeviceType.IOS_APP }
                                            .flatMap { device ->
                                                kitchenDisplayService
                                                    .cookedOrCancelled(device)
                                                    .flatMapMany { Flux.just(it.cooked, it.cancelled) }
                                                    .flatMapIterable { it }
                                                    .filter { item ->
                                                        itemDocuments.any { it.id == item.orderItemGUID }
                                                    }.collectList()
                                                    .filter { it.isNotEmpty() }
                                                    .flatMap {
                                                        // Cooked and cancelled entries are merged into one
                                                        // list and kept only if they belong to this
                                                        // cooking-place group. Entries are acknowledged only
                                                        // when at least one matches, and the same list then
                                                        // flows on for the status update.
                                                        kitchenDisplayService.acknowledge(
                                                            device,
                                                            it
                                                        ).map { _ ->
                                                            it
                                                        }
                                                    }
                                                    .switchIfEmpty(Mono.empty())
                                            }
                                            .map { it ->
                                                it.map { acknowledgeItem ->

                                                    val orderItemDocument = itemDocuments
                                                        .firstOrNull { it.id == acknowledgeItem.orderItemGUID }

                                                    // An entry lacking either type or comment counts as
                                                    // cooked. One carrying both becomes a kitchener
                                                    // cancellation. The item and all its modifiers get
                                                    // the same status. Entries with no matching item
                                                    // leave a null in the list.
                                                    orderItemDocument?.apply {
                                                        if (acknowledgeItem.type == null || acknowledgeItem.comment == null) {
                                                            status = OrderItemStatus.COOKED
                                                            itemModifiers
                                                                .forEach {
                                                                    it.status = OrderItemStatus.COOKED
                                                                }
                                                        } else {
                                                            // The device's type string is converted to a
                                                            // DebitType: WITH_DEBIT maps to cancelling reason 1
                                                            // and WITHOUT_DEBIT to reason 2.
                                                            kitchenerCancellingProposition = KitchenerCancellingProposition(
                                                                cancellingReasonId = when (enumConvertingService.camelCaseToUpperSnakeCase(acknowledgeItem.type)) {
                                                                    DebitType.WITH_DEBIT -> 1
                                                                    DebitType.WITHOUT_DEBIT -> 2
                                                                },
                                                                comment = acknowledgeItem.comment
                                                            )
                                                            status = OrderItemStatus.KITCHENER_CANCELLED
                                                            itemModifiers
                                                                .forEach {
                                                                    it.status = OrderItemStatus.KITCHENER_CANCELLED
                                                                }
                                                        }
                                                    }
                                                    orderItemDocument
                                                }
                                            }
                                    }
                            }
                            .let { Flux.concat(it).collectList() }
                            .filter { it.isNotEmpty() }
                            .map { orderDocument }
                    }
                    .flatMap { orderDocumentV2Repository.save(it) }
                    .flatMap {
                        // Group results are concatenated, and an order document is saved only when
                        // at least one group produced acknowledged items. For an order tied to an
                        // online offer, the offer becomes COMPLETED only when every item, not just
                        // this group's, is COOKED.
                        if (tableOrderDocument.onlineOfferId != null) {
                            if (it.items.all { it.status == OrderItemStatus.COOKED }) {
                                onlineOfferService.setWLOrderStatus(tableOrderDocument.onlineOfferId, WlPreorderStatus.COMPLETED)
                            } else {
                                Mono.just(it)
                            }
                        } else {
                            Mono.just(it)
                        }
                    }

                    .collectList()
                    .filter { it.isNotEmpty() }
                    .flatMap {
                        // Runs only if at least one order document of this table order was saved
                        // in the pass. The fresh update time moves the table order to the front of
                        // the next pass's query.
                        tableOrderDocument.updateTime = LocalDateTime.now()
                        tableOrderDocumentRepository.save(tableOrderDocument)
                    }
            }
    }

    /**
     * Each iteration blocks an IO thread until the pass completes, so passes never overlap. An
     * error in the reactive chain surfaces from blockLast, is logged, and does not end the loop.
     * The five-second delay counts from the end of one pass to the start of the next.
     */
    private fun syncOrderWithKitchen(): Job = CoroutineScope(CoroutineName("syncOrderWithKitchen")).launch {
        while (true) {
            withContext(Dispatchers.IO) {
                try {
                    orderWithKitchen().blockLast()
                } catch (e: Exception) {
                    logger.error(e)
                }
            }

            delay(5000)
        }
    }

    fun updateOrderItemStatus(
        item: OrderItemDocument,
        deviceType: KitchenDeviceType,
        cookingPlaceId: Int
    ): OrderItemDocument {

        // IOS_APP moves anything not yet COOKED to SENT_TO_KITCHEN. ATOL or PRINTER, or an item
        // already COOKED, yields COOKED. Any other case keeps the current status. For example,
        // IOS_APP with a READY item gives SENT_TO_KITCHEN, and IOS_APP with a COOKED item falls to
        // COOKED.
        val status = if (deviceType == KitchenDeviceType.IOS_APP
            && item.status !in listOf(OrderItemStatus.COOKED)
        ) {
            OrderItemStatus.SENT_TO_KITCHEN
        } else if (deviceType in listOf(KitchenDeviceType.ATOL, KitchenDeviceType.PRINTER)
            || item.status == OrderItemStatus.COOKED
        ) {
            OrderItemStatus.COOKED
        } else {
            item.status
        }

        // The status is computed from the item's own status even when only its modifiers belong to
        // this cooking place. Only parts whose cookingPlaceId matches are changed, and the item is
        // mutated in place.
        if (item.cookingPlaceId == cookingPlaceId) {
            item.status = status
        }

        item.itemModifiers
            .forEach {
                if (it.cookingPlaceId == cookingPlaceId) {
                    it.status = status
                }
            }

        return item
    }

    /**
     * Marks READY only the item or modifiers that belong to cookingPlaceId and mutates the item in
     * place. For example, an item at place 3 with a modifier at place 5, called with 5, gets only
     * the modifier marked READY.
     */
    fun readyOrderItemStatus(
        item: OrderItemDocument,
        cookingPlaceId: Int
    ): OrderItemDocument {

        if (item.cookingPlaceId == cookingPlaceId) {
            item.status = OrderItemStatus.READY
        }

        item.itemModifiers
            .forEach {
                if (it.cookingPlaceId == cookingPlaceId) {
                    it.status = OrderItemStatus.READY
                }
            }

        return item
    }

    /**
     * Empty when the sale place or its table scheme document is missing. If no sale place id is
     * set, !! throws before any query runs.
     */
    fun findTableScheme(): Mono<TableSchemeDocument> {
        return salePlaceDocumentRepository
            .findById(applicationState.salePlaceId!!)
            .flatMap { salePlaceDocument ->
                tableSchemeDocumentRepository.findById(salePlaceDocument.tableSchemeId)
            }
    }

    /**
     * Throws NullPointerException when no sale place is selected.
     */
    fun getSalePlaceId(): String = applicationState.salePlaceId!!.toString()

    /**
     * By Spring Data derived-query naming, this matches the settings document with id
     * "applicationSettings" only when its currentUser is non-null; otherwise the Mono is empty.
     */
    fun getApplicationSettingsDocument(): Mono<ApplicationSettingsDocument> =
        applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")

    /**
     * An unknown id errors with UnknownOrderException rather than completing empty.
     */
    fun getTableOrderDocument(id: String): Mono<TableOrderDocument> =
        tableOrderDocumentRepository
            .findById(id)
            .switchIfEmpty(
                Mono.error(
                    UnknownOrderException()
                )
            )
}
