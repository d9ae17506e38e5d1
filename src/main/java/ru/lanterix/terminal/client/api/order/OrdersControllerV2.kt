/*
 * Serves the terminal's orders under /orders as Reactor pipelines. Each table order document owns
 * per-guest OrderDocumentV2 records that carry items, payment transactions, receipts and customer
 * snapshots. Endpoints list, select, create, edit, pay, return and close orders, and hand most of
 * the work to callable step objects built with this controller so those objects can reach its
 * repositories. Most edits share one chain: require a current user in the settings document, load
 * the table order, check its status, run the edit, stamp the update time, save, reprocess
 * automatic discounts, then map to OrderV2. ApplicationState holds the selected order id.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.reactor.mono
import org.springframework.data.domain.PageRequest
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import ru.lanterix.slf4j.cachedLoggerOf
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.CrmSpecialSetPointsAvailabilityException
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.DeviceShiftIsNotRegisteredInBackofficeException
import ru.lanterix.terminal.client.api.NoTerminalDeviceException
import ru.lanterix.terminal.client.api.PreorderNotFoundException
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.api.UnknownTerminalUserException
import ru.lanterix.terminal.client.api.crmCustomer.CrmCustomerController
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.CrmCustomerService
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.CrmCustomerBonusHoldService
import ru.lanterix.terminal.client.api.discounts.DiscountService
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferAlreadyPaidException
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferService
import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeWaiterRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ModifyOrderRequest
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeDeleteRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeSubmitRequest
import ru.lanterix.terminal.client.api.order.clientmodels.UpdateOrderItemCommentRequest
import ru.lanterix.terminal.client.api.order.exceptions.AuthorizingCustomersException
import ru.lanterix.terminal.client.api.order.exceptions.CustomerNotFoundException
import ru.lanterix.terminal.client.api.order.exceptions.DeauthorizingCustomerException
import ru.lanterix.terminal.client.api.order.exceptions.GuestCountOutOfBoundsException
import ru.lanterix.terminal.client.api.order.exceptions.InvalidPaymentTypeException
import ru.lanterix.terminal.client.api.order.exceptions.NoReceiptWasToReturnException
import ru.lanterix.terminal.client.api.order.exceptions.NotFullPaidOrderCloseException
import ru.lanterix.terminal.client.api.order.exceptions.OrderAlreadyRegisteredException
import ru.lanterix.terminal.client.api.order.exceptions.OrderItemModifiersException
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.api.order.exceptions.OrderNotUpdatableCausePreorderCreatedException
import ru.lanterix.terminal.client.api.order.exceptions.PrinterSettingAndContactValueConflictException
import ru.lanterix.terminal.client.api.order.exceptions.PrinterSettingNotPassedException
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.PromoCodeNotApplicableException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderItemException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownPaymentTransactionException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownPaymentTransactionIdException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownTableException
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.api.realKkm.atol.DeviceConnectionException
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptConverter
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.api.ticketPrinters.KdsNoConnectionException
import ru.lanterix.terminal.client.api.virtualPos.DeviceShiftStateInconsistentException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CancellationReasonDocumentRepository
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.client.dxbx.DxBxTaskManagerService
import ru.lanterix.terminal.client.managers.PosShiftManagerService
import ru.lanterix.terminal.client.marking.TrueApiService
import ru.lanterix.terminal.client.validators.offers.checker.OfferAvailabilityHandler
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.MarkingAvailableModeRequest
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.common.onlineoffer.OnlineOfferVersionConflictException
import ru.lanterix.terminal.common.onlineoffer.toMap
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest
import ru.lanterix.terminal.orders.GuestsTransactionInfo
import ru.lanterix.terminal.orders.OnlineOfferRequest
import ru.lanterix.terminal.orders.OrderDeleteGuestsFromOrderRequest
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemsCancelRequest
import ru.lanterix.terminal.orders.OrderItemsHandedToGuestRequest
import ru.lanterix.terminal.orders.OrderRequest
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.OrdersResponseV2
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest
import ru.lanterix.terminal.orders.ReturnOrderRequest
import ru.lanterix.terminal.orders.TransactionReceiptRequest
import ru.lanterix.terminal.orders.TransactionRemoveRequest
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

/**
 * Every collaborator arrives through the constructor as a public val. Any step object given this
 * controller can therefore reach the same repositories and services that the endpoints use.
 * backofficeClient overrides the supertype's property and is also handed to the
 * BackOfficeAccessController constructor, so the supertype and this class hold the same client
 * instance.
 */
@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    public override val backofficeClient: BackofficeWebClientService,
    val replicationService: ReplicationService,
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val paymentTypeDocumentRepository: PaymentTypeDocumentRepository,
    val applicationState: ApplicationState,
    val atolService: AtolService,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val posShiftManagerService: PosShiftManagerService,
    val terminalUserDocumentRepository: TerminalUserDocumentRepository,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val virtualPosDeviceDocumentRepository: VirtualPosDeviceDocumentRepository,
    val orderItemService: OrderItemService,
    val ordersService: OrdersService,
    val fixedDiscountDocumentRepository: FixedDiscountDocumentRepository,
    val cookingPlaceDocumentRepository: CookingPlaceDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    val kitchenDeviceTypeLocator: KdsDeviceLocator,
    val organizationDocumentRepository: OrganizationDocumentRepository,
    val specialSetDocumentRepository: SpecialSetDocumentRepository,
    val shiftDocumentRepository: ShiftDocumentRepository,
    val preorderInfoDocumentRepository: PreorderInfoDocumentRepository,
    val priceModifiersService: PriceModifiersService,
    val discountService: DiscountService,
    val offerAvailabilityHandler: OfferAvailabilityHandler,
    val kkmDriverReceiptConverter: KkmDriverReceiptConverter,
    val onlineOfferService: OnlineOfferService,
    val cancellationReasonDocumentRepository: CancellationReasonDocumentRepository,
    val crmCustomerController: CrmCustomerController,
    val orderProcessingUtil: OrderProcessingUtil,
    val crmCustomerBonusHoldService: CrmCustomerBonusHoldService,
    val templateDocumentRepository: TemplateDocumentRepository,
    val imageDocumentRepository: ImageDocumentRepository,
    val crmCustomerServiceImpl: CrmCustomerService,
    val shiftManagerService: ShiftManagerService,
    val trueApiService: TrueApiService,
    val dxBxTaskManagerService: DxBxTaskManagerService
) : BackOfficeAccessController(backofficeClient) {
    // Upper bound for guests in one order. It is internal, so code in the same module that
    // receives this controller, such as the guest-count validation step, can read it.
    internal val MAX_GUEST_COUNT_ORDER = 99
    // Internal width constant. inputPrintTextBlockToOrder takes its width through the widthPrinter
    // parameter rather than reading this field, so callers decide which width is used.
    internal val WIDTH_PRINTER_FOR_FRONT = 42

    // With a KKM id, only orders of that device's latest opened shift are returned;
    // fails when the device has no opened shift.
    private fun ordersByStatuses(
        statuses: MutableList<out OrderStatus>, kkmId: String?, page: Int, size: Int,
    ): Flux<TableOrderDocument> = if (kkmId != null) {
        // Only the newest OPEN shift action for the device is taken, ordered by create time
        // descending. Its document id and the KKM id together scope the order query. The
        // PageRequest applies to the orders, not to the shift lookup. It is zero-based, so page=1
        // with size=100 yields the 101st to 200th orders by descending update time.
        shiftDocumentRepository
            .findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(kkmId, ShiftActionType.OPEN)
            .switchIfEmpty(Mono.error(DeviceShiftStateInconsistentException("order")))
            .flatMapMany {
                tableOrderDocumentRepository.findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
                    statuses, it.id, kkmId, PageRequest.of(page, size)
                )
            }
    } else {
        // With no KKM id, the query spans every device and shift and filters only by the requested
        // statuses, still paged and newest update first.
        tableOrderDocumentRepository.findByStatusInOrderByUpdateTimeDesc(statuses, PageRequest.of(page, size))
    }

    // Order endpoints: listing incompleted and completed orders, selecting, deselecting,
    // reading and deleting the current order, and closing an order.
    @GetMapping(value = ["/incompleted"])
    fun incompletedOrders(
        @RequestParam(required = false) kkmId: String?,
        @RequestParam(defaultValue = "0", required = false) page: Int?,
        @RequestParam(defaultValue = "100", required = false) size: Int?
    ): Mono<OrdersResponseV2> {
        // page and size are non-null when they come from HTTP because of their defaults; a direct
        // Kotlin call with null fails on the !! operator. Each table order is joined with its
        // non-removed per-guest documents. flatMap runs these lookups concurrently, so the
        // collected list may not keep the update-time order of the page.
        return ordersByStatuses(mutableListOf(OrderStatus.INCOMPLETED), kkmId, page!!, size!!)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> ExtendedOrderModelFactory(tableOrderDocument)(orders) }
            }.collectList()
            .map { orders ->
                OrdersResponseV2(orders.map { it.toOrder() })
            }
    }

    @GetMapping(value = ["/completed"])
    fun completedOrders(
        @RequestParam(required = false) kkmId: String? = null,
        @RequestParam(defaultValue = "0", required = false) page: Int? = 0,
        @RequestParam(defaultValue = "20", required = false) size: Int? = 20
    ): Mono<OrdersResponseV2> {
        // The "Check" templates are queried again for every table order inside flatMap, then
        // handed with the order to CompletedOrdersFetcher. collectList emits a list even when
        // nothing matched. When ExtendedOrdersNonEmptyPredicate rejects that list, switchIfEmpty
        // turns the result into an empty OrdersResponseV2 instead of an empty body.
        return ordersByStatuses(mutableListOf(OrderStatus.COMPLETED), kkmId, page!!, size!!)
            .flatMap { tableOrderDocument ->
                templateDocumentRepository
                    .findByNameContaining("Check")
                    .collectList()
                    .flatMap { templateDocuments ->
                        CompletedOrdersFetcher(this, tableOrderDocument)(templateDocuments)
                    }
            }.collectList()
            .filter { completedOrders -> ExtendedOrdersNonEmptyPredicate(completedOrders) }
            .map { orders ->
                OrdersResponseV2(orders.map { it.toOrder() })
            }
            .switchIfEmpty(Mono.just(OrdersResponseV2(emptyList())))
    }

    @PostMapping(value = ["/{id}/select"])
    fun selectCurrent(@PathVariable id: String): Mono<OrderV2> {
        // The current order id is stored before the order's documents are read, so selection
        // sticks even if building the model later fails. An unknown id never reaches
        // setCurrentOrderId: findById is empty and the chain ends in UnknownOrderException.
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                applicationState.setCurrentOrderId(tableOrderDocument.id)
                    .flatMapMany(SelectCurrentOrderDocuments(this, tableOrderDocument))
                    .collectList()
                    .map { orderItems -> SelectCurrentBuildOrderModel(tableOrderDocument)(orderItems) }
            }.switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @PostMapping(value = ["/{id}/deselect"])
    fun deselectCurrent(@PathVariable id: String): Mono<OrderV2> {
        // Deselecting does not touch ApplicationState here. It only rebuilds the model from the
        // non-removed per-guest documents through DeselectCurrentOrderMapper, which receives this
        // controller. An unknown id raises UnknownOrderException.
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> DeselectCurrentOrderMapper(tableOrderDocument, this)(orders) }
            }.switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @GetMapping(value = ["/current"])
    fun currentOrder(): Mono<OrderV2> {
        // Two empty cases end in UnknownOrderException: no current id is set, or the stored id
        // points to a table order that no longer exists.
        return Mono.justOrEmpty(applicationState.currentOrderId)
            .flatMap { tableOrderId -> tableOrderDocumentRepository.findById(tableOrderId) }
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orders -> CurrentOrderModelMapper(tableOrderDocument)(orders) }
            }
            .map { it.toOrder() }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
    }

    @GetMapping(value = ["/{id}"])
    fun order(@PathVariable id: String): Mono<OrderV2> {
        // There is no switchIfEmpty here, so an unknown id completes the Mono without a value
        // instead of raising UnknownOrderException as the other lookups do.
        return tableOrderDocumentRepository.findById(id)
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository
                    .findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .collectList()
                    .map { orderDocuments: List<OrderDocumentV2> -> OrderFromTableDocument(orderDocuments)(tableOrderDocument) }
            }
    }

    @DeleteMapping(value = ["/current"])
    fun deleteCurrentOrder(): Mono<OrderV2> {
        // The current id is cleared before DeleteCurrentOrderClose runs, and that step receives
        // the result of setCurrentOrderId. The last flatMap discards whatever it emits, so callers
        // get an empty completion both after a deletion and when no current order existed. Errors
        // from the close step still propagate.
        return Mono.justOrEmpty(applicationState.currentOrderId)
            .flatMap { tableOrderId -> tableOrderDocumentRepository.findById(tableOrderId) }
            .flatMap { tableOrderDocument ->
                applicationState.setCurrentOrderId(null).flatMap { DeleteCurrentOrderClose(this, tableOrderDocument)(it) }
            }
            .flatMap { Mono.empty<OrderV2>() }
    }

    // Returns true or false from CloseOrderSuccessPredicate after the close check, shift
    // bookkeeping and WL status step. NotFullPaidOrderCloseException becomes false with a warning;
    // every other error propagates. allowCloseNotFullPaidOrder defaults to false and goes to the
    // check step only.
    internal fun closeOrderSuccess(tableOrderDocument: TableOrderDocument, allowCloseNotFullPaidOrder: Boolean = false)
            : Mono<Boolean> {
        return Mono.just(tableOrderDocument)
            .flatMap(OrdersControllerV2CloseOrderSuccessCheck(tableOrderDocument, this, allowCloseNotFullPaidOrder))
            .flatMap { twoStageCompletedTableOrderDocument ->
                // Shift counters of the order's device: the virtual one if present, else the active real one.
                // Whichever repository finds the device fills these refs before the orders step reads them.
                val lastShiftIdCounter = Ref.ObjectRef<String?>()
                val lastShiftDocumentIdCounter = Ref.ObjectRef<String?>()
                // Only an order that the check step left COMPLETED goes through device and shift
                // lookups; any other status passes straight to the WL status step. kkmId must be
                // set on a completed order, otherwise the !! operator throws.
                if (twoStageCompletedTableOrderDocument.status == OrderStatus.COMPLETED) {
                    virtualKkmDeviceDocumentRepository.findById(twoStageCompletedTableOrderDocument.kkmId!!)
                        .map(OrdersControllerV2CloseOrderSuccessShiftFromDevice(lastShiftIdCounter, lastShiftDocumentIdCounter, twoStageCompletedTableOrderDocument))
                        .switchIfEmpty(Mono.defer {
                            // Mono.defer postpones building the real-device query until the
                            // virtual lookup is empty. The real device must be ACTIVE and enabled,
                            // else UnknownDeviceException.
                            deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(twoStageCompletedTableOrderDocument.kkmId!!, DeviceStatus.ACTIVE)
                                .switchIfEmpty(Mono.error(UnknownDeviceException()))
                                .map(OrdersControllerV2CloseOrderSuccessShiftFromKkm(lastShiftIdCounter, lastShiftDocumentIdCounter, twoStageCompletedTableOrderDocument))
                        })
                        .flatMap(OrdersControllerV2CloseOrderSuccessFindOrders(this, lastShiftDocumentIdCounter, lastShiftIdCounter, twoStageCompletedTableOrderDocument))
                } else {
                    Mono.just(twoStageCompletedTableOrderDocument)
                }
            }.flatMap {
                // Runs for both branches and always gets the original tableOrderDocument as well
                // as the current element, so it can compare the document before and after the
                // close check.
                OrdersControllerV2CloseOrderSuccessWlStatus(tableOrderDocument, this)(it)
            }
            .map(CloseOrderSuccessPredicate)
            .onErrorResume {
                // Only this exception is absorbed, so a partly paid order reports false to the
                // caller while device, shift and discount errors still fail the request.
                if (it is NotFullPaidOrderCloseException) {
                    cachedLoggerOf(OrdersControllerV2::class).warn("Close not full paid order exception.")
                    Mono.just(false)
                } else {
                    Mono.error(it)
                }
            }
    }

    // The order counts as fully paid when no active order without a receipt remains.
    fun isOrderFullPaid(document: TableOrderDocument): Mono<Boolean> {
        // A worked case: with three live per-guest documents, one of them without a receipt, the
        // exists query returns true and the result is false. With no live documents the query
        // returns false, so an order without guests counts as fully paid.
        return orderDocumentV2Repository.existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(document.id)
            .map { !it }
    }

    @PutMapping("/onlineOfferOrder/cancel")
    fun cancelOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<TableOrderDocument> =
        userAuthenticated {
            // Runs inside userAuthenticated; the online offer service does the cancel and returns
            // the table order document itself rather than an OrderV2.
            onlineOfferService.cancelOnlineOfferOrder(onlineOfferRequest)
        }

    @PostMapping("/onlineOfferOrder/readyToTransfer")
    fun readyToShipOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> =
        userAuthenticated {
            // Like the cancel endpoint, this delegates to the online offer service inside
            // userAuthenticated and returns its OrderV2 unchanged.
            onlineOfferService.readyToShipOnlineOfferOrder(onlineOfferRequest)
        }

    @PostMapping("/onlineOfferOrder/printCourier")
    fun printCourierReceipt(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> {
        // Both lookups must emit. If no settings document has a current user, or no table order
        // carries the given online offer id, zip completes empty and the response has no value.
        // This endpoint checks the current user through the settings query and does not use
        // userAuthenticated.
        return Mono.zip(
            applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings"),
            tableOrderDocumentRepository.findByOnlineOfferId(onlineOfferRequest.onlineOfferId)
        )
        .flatMap { zip ->
            val applicationSettings = zip.t1
            val tableOrderDocument = zip.t2
            // Only the first per-guest document of the table order goes to CourierReceiptLambda,
            // and its result is converted with toOrder against the same table order.
            orderDocumentV2Repository.findByTableOrderDocumentId(tableOrderDocument.id).collectList()
                .map { it.first() }
                .flatMap(CourierReceiptLambda(applicationSettings, this, tableOrderDocument))
                .map { it.toOrder(tableOrderDocument) }
        }
    }

    @PutMapping("/onlineOfferOrder")
    fun acceptOnlineOfferOrder(@RequestBody onlineOfferRequest: OnlineOfferRequest): Mono<OrderV2> =
        userAuthenticated {
            // Turns an online offer into a terminal order through the online offer service,
            // guarded by userAuthenticated.
            onlineOfferService.onlineOfferToOrder(onlineOfferRequest)
        }

    @PutMapping()
    fun newOrder(@RequestBody orderRequest: OrderRequest): Mono<OrderV2> = userAuthenticated {
        // The table order document is created and saved first. NewOrderDocumentFunction then runs
        // with the saved document and the original request.
        privateCreateEntityTableOrderDocument(orderRequest)
        .flatMap(NewOrderDocumentFunction(this, orderRequest))
    }

    fun privateCreateEntityOrderDocuments(tableOrderDocument: TableOrderDocument, guestCount: Int): Mono<List<OrderDocumentV2>> {
        // Worked cases: with originalTableId set and guestCount 3, documents with guestIdxes [0],
        // [1] and [2] are saved. guestCount 0 saves nothing and yields an empty list. With no
        // originalTableId one document for guest 0 is saved whatever guestCount says. Every
        // document maps its own guest index to a null customer snapshot.
        val newOrders = mutableListOf<OrderDocumentV2>()
        // Without an original table only a single guest order is created
        val guestCountFinal = if(tableOrderDocument.originalTableId != null) {
            guestCount
        } else {
            1
        }
        for(guestIdx in 0 until guestCountFinal) {
            newOrders.add(
                OrderDocumentV2(
                    tableOrderDocumentId = tableOrderDocument.id,
                    guestIdxes = listOf(guestIdx),
                    customerSnapshots = mutableMapOf(guestIdx to null)
                )
            )
        }
        // saveAll runs only when the returned Mono is subscribed, so a caller that drops the
        // result creates nothing.
        return orderDocumentV2Repository.saveAll(newOrders).collectList()
    }

    private fun privateCreateEntityTableOrderDocument(orderRequest: OrderRequest): Mono<TableOrderDocument> {
        // The current user must be present, else UnauthorizedAccessLevel. GuestCountValidator runs
        // before any device lookup, so a bad guest count fails without touching device state.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings").switchIfEmpty(Mono.error(
            UnauthorizedAccessLevel()
        ))
            .flatMap(GuestCountValidator(orderRequest, this))
            .flatMap { settingsDocument ->
                Mono.justOrEmpty<String>(applicationState.kkmDevicesByOrganization[orderRequest.organizationId]).switchIfEmpty(Mono.defer {
                    log.error("Unknown kkm device for organization: " + orderRequest.organizationId + ", known devices are: " + applicationState.kkmDevicesByOrganization)
                    Mono.error(ShiftNotFoundDeviceException())
                }).flatMap { kkmDeviceId ->
                    CreateTableOrderByDeviceIdLambda(this, orderRequest, settingsDocument)(kkmDeviceId)
                }
            }
    }

    @PostMapping("/{id}/items/{itemId}")
    fun modItem(@PathVariable id: String, @PathVariable itemId: String, @RequestBody request: OrderItem): Mono<OrderV2> {
        // Only INCOMPLETED table orders are editable. Other statuses are filtered out and reported
        // like a missing order, as UnknownOrderException.
        val allowedTableOrderStatuses = listOf(OrderStatus.INCOMPLETED)

        // Errors by stage: no user gives UnauthorizedAccessLevel; a missing or non-editable order
        // gives UnknownOrderException; a missing guest document gives UnknownOrderException; a
        // locked document gives OrderModificationIsLockedException. An empty result from the item
        // step gives ProcessOrderException. The last switchIfEmpty fires only if the timestamp or
        // discount step completes empty.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings").switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
                .flatMap { tableOrderDocumentRepository.findById(id) }
                .filter { allowedTableOrderStatuses.contains(it.status) }
                .switchIfEmpty(Mono.error(UnknownOrderException()))
                .flatMap { tableOrder ->
                    orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(tableOrder.id, request.guestIdx)
                            .switchIfEmpty(Mono.error(UnknownOrderException()))
                            .filter(ModifiableChecker)
                            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                            .flatMap(ModItemFindItem(itemId, request, this, tableOrder))
                            .flatMap { orderDocument ->
                                orderDocumentV2Repository.save(orderDocument)
                            }
                            .map(ModItemTableOrder(tableOrder))
                }
                .switchIfEmpty(Mono.error(ProcessOrderException()))
                .flatMap(TableOrderDocumentTimestampSaver(this))
                .flatMap(ReturnOrderProcessAutoDiscounts(this))
                .map { it.toOrder() }
                .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
    }

    fun isOrderInCookingProcess(ordersV2: List<OrderDocumentV2>): Boolean {
        // True only when every per-guest document that has items also has a receipt and no item
        // anywhere is SENT_TO_KITCHEN. An empty list, or documents with no items, yields true. One
        // unpaid document with items yields false.
        return ordersV2.none { it.receipt == null && it.items.isNotEmpty() }
                && ordersV2.map { it.items }.flatten().none { it.status == OrderItemStatus.SENT_TO_KITCHEN }
    }

    private fun isOrderAlreadyCooked(ordersV2: MutableList<OrderDocumentV2>): Boolean {
        // all() on an empty sequence is true, so an order with no items at all counts as cooked.
        // One item in any status other than READY makes it false.
        return ordersV2.map { itv2 -> itv2.items }.flatten().all { orderItemDocument -> listOf(OrderItemStatus.READY).contains(orderItemDocument.status) }
    }

    // Order endpoints: online offer receipt, receipt copies, last update times, kitchen preparation,
    // returns, handing items to a guest and adding a guest to an order.
    internal fun onOnlineOfferReceipt(
        tableOrderDocument: TableOrderDocument,
        ordersV2: MutableList<OrderDocumentV2>
    ): Mono<TableOrderDocument> {
        // Only a fully cooked order reaches the online offer checks. Otherwise the table order
        // passes through unchanged.
        val orderAlreadyCooked = this.isOrderAlreadyCooked(ordersV2)
        return if (orderAlreadyCooked) {
            // onlineOfferId must be set on this path or the !! operator throws. An offer already
            // paid ends in OnlineOfferAlreadyPaidException. Otherwise the WL status is set to DONE
            // before OnlineOfferCompleteFunction runs, so a failure in that step leaves the status
            // already changed.
            this.onlineOfferService
                .isOnlineOfferAlreadyPaid(tableOrderDocument.onlineOfferId!!)
                .flatMap {
                    if (it) {
                        Mono.error(OnlineOfferAlreadyPaidException("OrdersControllerV2"))
                    } else {
                        this.onlineOfferService
                            .setWLOrderStatus(tableOrderDocument.onlineOfferId, WlPreorderStatus.DONE)
                            .flatMap { OnlineOfferCompleteFunction(tableOrderDocument, this)(tableOrderDocument) }
                    }
                }
        } else {
            Mono.just(tableOrderDocument)
        }
    }

    @PostMapping("/{id}/lastCopy")
    fun printLastReceiptCopy(
        @PathVariable id: String
    ): Mono<String> {
        // Only COMPLETED orders qualify; any other status is reported as UnknownOrderException,
        // the same as a missing id. kkmId must be set. Because switchIfEmpty sits after the copy
        // and text steps, an empty copy result also surfaces as DeviceNotFoundException, not only
        // an inactive or disabled device.
        return this.tableOrderDocumentRepository.findById(id)
            .filter { this.isReceiptCopyPrintable(it) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(tableOrder.kkmId!!, DeviceStatus.ACTIVE)
                    .flatMap { device -> this.lastReceiptCopyFor(device) }
                    .map { receiptCopyText(it) }
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            }
    }

    @GetMapping("/{id}/receiptCopy")
    fun printReceiptCopyByDocumentNumber(
        @PathVariable id: String,
        @RequestParam documentNumber: Int
    ): Mono<String> {
        // Same guards as the last-copy endpoint, but the receipt is chosen by the required
        // documentNumber query parameter. A missing parameter is rejected by Spring before this
        // code runs.
        return this.tableOrderDocumentRepository.findById(id)
            .filter { this.isReceiptCopyPrintable(it) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.deviceDocumentRepository.findByIdAndStatusAndEnabledIsTrue(tableOrder.kkmId!!, DeviceStatus.ACTIVE)
                    .flatMap { device -> this.receiptCopyByDocumentNumber(device, documentNumber) }
                    .map { receiptCopyText(it) }
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            }
    }

    // Shared by both copy endpoints: only completed orders may have a receipt copy printed.
    private fun isReceiptCopyPrintable(tableOrder: TableOrderDocument) = tableOrder.status == OrderStatus.COMPLETED

    // Builds the lookup step with this controller and applies it to the device at once.
    private fun lastReceiptCopyFor(device: KkmDeviceDocument) = LastReceiptCopyTerminalUserLookup(this)(device)

    // documentNumber is captured in the step object before it is applied to the device.
    private fun receiptCopyByDocumentNumber(device: KkmDeviceDocument, documentNumber: Int) =
        ReceiptCopyByNumberTerminalUserLookup(this, documentNumber)(device)

    // The two receiptCopyText overloads are picked by the element type of each copy pipeline. This
    // one takes the AtolResponse form; the next takes a Boolean printed flag.
    private fun receiptCopyText(response: AtolResponse) = LastReceiptCopyResponseMapper()(response)

    private fun receiptCopyText(printed: Boolean) = ReceiptCopyByNumberResponseMapper()(printed)

    @GetMapping("/incompleted/lastUpdateTime")
    fun lastUpdateTime(): Mono<Map<String, LocalDateTime>> {
        // Reads every INCOMPLETED order without paging. Each is mapped to a one-entry map from id
        // to update time, and reduce merges these into the first map in place. With no orders,
        // reduce is empty and an empty map is returned. The copy step decouples the reply from the
        // mutable accumulator.
        return this.tableOrderDocumentRepository.findByStatusInOrderByUpdateTimeDesc(listOf(OrderStatus.INCOMPLETED))
            .map(UpdateTimeByIdMapper)
            .reduce { map1, map2 -> map1.putAll(map2); map1 }
            .map(UpdateTimeMapCopier)
            .switchIfEmpty(Mono.just(mapOf()))
    }

    @PostMapping("{id}/kitchen/prepare")
    fun prepareOrder(
        @PathVariable id: String,
        @RequestBody request: PrepareOrderToKitchenRequest
    ): Mono<OrderV2> {
        // An unknown id completes empty. PrepareOrderLambda gets the request, this controller and
        // the id, and does all status checks itself.
        return this.tableOrderDocumentRepository.findById(id)
            .flatMap(PrepareOrderLambda(request, this, id))
    }

    @PostMapping("/{id}/return")
    fun returnOrder(
        @PathVariable id: String,
        @RequestBody request: ReturnOrderRequest
    ): Mono<OrderV2> {
        // Unlike the returnOrder helper's default, both COMPLETED and INCOMPLETED orders may be
        // returned.
        val expectedStatuses = listOf(OrderStatus.COMPLETED, OrderStatus.INCOMPLETED)
        // ReturnOrderSetUpdateTime overwrites this box and stamps the order when that step runs.
        val now = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // Follows the shared edit chain, with the "Check" templates loaded and handed to
        // ReturnOrderWithTemplates together with the order and request. A missing user gives
        // UnauthorizedAccessLevel, a missing order or wrong status gives UnknownOrderException,
        // and an empty return step gives ProcessOrderException.
        return this.applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap(ReturnOrderFindTableOrder(this, id))
            .filter(ReturnOrderInStatusFilter(expectedStatuses))
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrder ->
                this.templateDocumentRepository.findByNameContaining("Check")
                    .collectList()
                    .flatMap(ReturnOrderWithTemplates(this, tableOrder, request))
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(now))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    @PostMapping("{id}/items/handedToGuest")
    fun handedToGuest(
        @PathVariable id: String,
        @RequestBody request: OrderItemsHandedToGuestRequest
    ): Mono<OrderV2> {
        // No current-user check is made here. An id without live per-guest documents gives
        // UnknownOrderException. Each document is checked by HandedToGuestItemsCheck and saved
        // concurrently. The table order is read only after all saves, and a missing table order
        // yields an empty reply.
        return this.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndRemovedFalse(id)
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap(HandedToGuestItemsCheck(request))
            .flatMap { this.orderDocumentV2Repository.save(it) }
            .collectList()
            .flatMap { updatedOrdersV2 ->
                this.tableOrderDocumentRepository.findById(id)
                    .map { ExtendedOrderModelFactory(it)(updatedOrdersV2).toOrder() }
            }
    }

    internal fun privateAddGuestToOrder(tableOrderDocument: TableOrderDocument): Mono<OrderDocumentV2> {
        // Uses findByTableOrderDocumentId, not the RemovedFalse variant used by most other
        // lookups. A non-empty list goes to AddGuestSubOrder; an empty one falls through the
        // filter to the default document below. Mono.defer keeps that fallback save from running
        // when a sub-order was added.
        return this.orderDocumentV2Repository.findByTableOrderDocumentId(tableOrderDocument.id)
            .collectList()
            .filter(NonEmptyOrderListFilter())
            .flatMap(AddGuestSubOrder(tableOrderDocument, this))
            .switchIfEmpty(Mono.defer {
                // No existing order for this table: create one with guest 0
                this.orderDocumentV2Repository.save(OrderDocumentV2(tableOrderDocumentId = tableOrderDocument.id, guestIdxes = listOf(0), customerSnapshots = mutableMapOf(0 to null)))
            })
    }

    @DeleteMapping("/{id}/guests")
    fun deleteGuestFromOrder(
        @PathVariable id: String,
        @RequestBody request: OrderDeleteGuestsFromOrderRequest,
    ): Mono<OrderV2> {
        // Each guest index is wrapped as a one-element list and matched exactly against
        // guestIdxes, so a document shared by several guests does not match. Unknown indexes match
        // nothing. Documents failing checkModifiable are dropped one by one before collection.
        return Flux.fromIterable(request.guestIdxes.map { guestIdx -> listOf(guestIdx) })
            .flatMap { orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, it) }
            .filter { order ->
                deleteGuestFromOrderFilterCheck3(order)
            }
            .collectList()
            .filter { orders ->
                deleteGuestFromOrderFilterCheck4(orders)
            }
            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
            .flatMap { listOfOrderDocuments ->
                orderDocumentV2Repository
                    .saveAll(listOfOrderDocuments.onEach { orderDocument ->
                        orderDocument.removed = true
                    })
                    .collectList()
                    .flatMap(FindTableOrderDocument(this, id))
                    .flatMap(UpdateGuestCount(this, listOfOrderDocuments))
            }
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(id)
                    .collectList()
                    .map { ordersResponse ->
                        BuildOrderFromGuests(tableOrderDocument)(ordersResponse)
                    }
            }
    }

    /**
     * Проверка кодов маркировки в режиме КМ
     */
    @PostMapping("/{id}/markingCheck")
    fun checkMode(@PathVariable id: String, @RequestBody request: MarkingAvailableModeRequest) = mono {
        // mono bridges the suspending marking check into the reactive reply. The path id is handed
        // to the check as the order id.
        trueApiService.checkMarking(request.codes, request.organizationId, request.priceItem, id)
    }

    internal fun findMovingOrderDocumentsRecalculateGuestIdxesAndSave(
        request: MoveGuestsRequest,
        sourceTableOrderDocumentId: String,
        lastMaxGuestIdx: Int,
        newTableOrderDocumentId: String,
    ): Mono<List<OrderDocumentV2>> {
        // Every document holding any moving guest is collected from the source table order. A
        // document is found once per guest index it shares with the request, so it can appear more
        // than once in the list.
        return request.guestIdxes
            .toFlux()
            .flatMap {
                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContains(sourceTableOrderDocumentId, it)
            }
            .collectList()
            .flatMapMany { allMovingOrderDocumentV2 ->
                val guestIdxCurrentCorrectionValuesMap = getGuestIdxCurrentCorrectionValuesMap(
                    allMovingOrderDocumentV2,
                    lastMaxGuestIdx + 1
                )
                allMovingOrderDocumentV2.toFlux().flatMap {
                    orderDocumentV2Repository.save(
                        it.recalculateOrderDocumentIdxes(guestIdxCurrentCorrectionValuesMap[it.id]!!, newTableOrderDocumentId)
                    )
                }
            }
            .collectList()
    }

    // Each moving document gets the position of its smallest guest among all moving guests,
    // shifted to continue after the guests already present in the target order.
    private fun getGuestIdxCurrentCorrectionValuesMap(
        allMovingOrderDocumentV2: List<OrderDocumentV2>,
        nextOrdinalGuestIdxInOrder: Int,
    ): Map<String, Int> {
        // Distinct guest indexes of all moving documents, sorted ascending, so each moving guest
        // gets a dense rank starting at 0.
        val allGuestIdxes = mutableListOf<Int>().apply {
            allMovingOrderDocumentV2.forEach { addAll(it.guestIdxes) }
        }.toSet().sorted()
        val indexes = allGuestIdxes.mapIndexed { index, guestIdx -> guestIdx to index }.toMap()
        return mutableMapOf<String, Int>().apply {
            allMovingOrderDocumentV2.forEach {
                // Worked case: documents A with [4] and B with [1], nextOrdinalGuestIdxInOrder 3.
                // Sorted guests [1, 4] rank 1 as 0 and 4 as 1. B gets 0 + 3 = 3 and A gets 1 + 3 =
                // 4. Each document needs at least one guest index for min to have a value.
                val indexOfMinGuestIdx = indexes[it.guestIdxes.min()]!!
                put(it.id, indexOfMinGuestIdx + nextOrdinalGuestIdxInOrder)
            }
        }
    }

    internal fun OrderDocumentV2.recalculateOrderDocumentIdxes(
        guestIdxCorrectionValue: Int,
        newTableOrderDocumentId: String,
    ): OrderDocumentV2 {
        // Each guest index of this document maps to the correction value plus its rank within the
        // document. Example: guestIdxes [5, 2] with correction 3 gives 2 to 3 and 5 to 4, so
        // guestIdxes becomes [4, 3] and keeps its original order.
        val mapper = this.guestIdxes.sorted().mapIndexed { index, guestIdx -> guestIdx to index + guestIdxCorrectionValue }.toMap()
        // The copy moves the document to the new table order and remaps every stored guest
        // reference: items, payment transaction guest lists and customer snapshot keys. Any such
        // reference outside this document's guestIdxes fails on the !! operator. Transaction sums
        // and other fields are kept as they are.
        return this.copy(
            tableOrderDocumentId = newTableOrderDocumentId,
            guestIdxes = this.guestIdxes.map { mapper[it]!! },
            items = this.items.mapTo(mutableListOf()) {
                it.copy(
                    guestIdx = mapper[it.guestIdx]!!
                )
            },
            paymentTransactions = this.paymentTransactions.map { paymentTransaction ->
                val guestTransactionInfo = paymentTransaction.guestTransactionInfo?.let { guestTransactionInfo ->
                    GuestsTransactionInfo(
                        guestTransactionInfo.selectedGuestIdxes.map { mapper[it]!! },
                        guestTransactionInfo.selectedGuestsTotalSum
                    )
                }
                paymentTransaction.copy(
                    guestTransactionInfo = guestTransactionInfo
                )
            },
            customerSnapshots = this.customerSnapshots.mapKeys { mapper[it.key]!! }.toMutableMap()
        )
    }


    @PutMapping("/{id}/items")
    fun putItemToOrder(@PathVariable id: String, @RequestBody item: OrderItem): Mono<OrderV2> {
        // The status list is passed explicitly although it equals the helper's default. An unknown
        // guest document gives UnknownOrderException and a locked one gives
        // OrderModificationIsLockedException, both before PutItemToOrderCreateItem runs.
        return returnOrder(
                id,
                listOf(OrderStatus.INCOMPLETED)
        ) { tableOrderDocument: TableOrderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
                            tableOrderDocument.id,
                            item.guestIdx
            )
                    .switchIfEmpty(Mono.error(UnknownOrderException()))
                    .filter(PutItemToOrderCheckModifiable)
                    .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                    .flatMap(PutItemToOrderCreateItem(this, item, tableOrderDocument))
        }
    }

    // Loads the table order of the current user, checks its status, applies [body] and returns the resulting order.
    private inline fun returnOrder(
            id: String,
            inStatus: List<OrderStatus> = listOf(OrderStatus.INCOMPLETED),
            crossinline body: (
                    TableOrderDocument,
            ) -> Mono<out TableOrderDocument>
    ): Mono<OrderV2> {
        // Ref.LongRef is a mutable box that the ReturnOrderSetUpdateTime step can read. The time is taken
        // when returnOrder builds the chain, not when the Mono is subscribed, so the measured span
        // starts at assembly.
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis()
        // Error order: no current user gives UnauthorizedAccessLevel, a missing order or
        // disallowed status gives UnknownOrderException, and an empty body result gives
        // ProcessOrderException. body is crossinline because it is called inside a flatMap lambda,
        // where a non-local return is not allowed.
        return applicationSettingsDocumentRepository
                .findByIdAndCurrentUserIsNotNull("applicationSettings")
                .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
                .flatMap(ReturnOrderFindTableOrder(this, id))
                .filter(ReturnOrderInStatusFilter(inStatus))
                .switchIfEmpty(Mono.error(UnknownOrderException()))
                .flatMap { body(it) }
                .switchIfEmpty(Mono.error(ProcessOrderException()))
                .map(ReturnOrderSetUpdateTime(startTime))
                .flatMap(ReturnOrderSaveTableOrder(this))
                .flatMap(ReturnOrderProcessAutoDiscounts(this))
                .map(ReturnOrderToOrder)
    }

    fun inputPrintTextBlockToOrder(
            orderDocumentV2: OrderDocumentV2,
            order: OrderV2,
            tableOrder: TableOrderDocument,
            tablesSchemeTitle: String,
            fullAddress: String,
            widthPrinter: Int,
            listTemplateDocument: List<TemplateDocument>,
            local: String
    ): OrderDocumentV2 {
        // Renders the fiscal check text for this per-guest document from the given templates,
        // width and locale string.
        val processOutput = ProcessTemplate.processFrontFiscalCheck(
                order, tableOrder, tablesSchemeTitle, fullAddress, widthPrinter,
                orderDocumentV2, listTemplateDocument, local
        )
        // The document is changed in place and the same instance is returned. When it has no
        // receipt, the template output is discarded.
        orderDocumentV2.receipt?.printTextBlock = processOutput
        return orderDocumentV2
    }

    // Handlers bind by the exception class in @ExceptionHandler, not by method name. Most bodies
    // come from the imported toMap extension; a few return a fixed singleton map under the key
    // reason.
    @ExceptionHandler(NoTerminalDeviceException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "NoTerminalDeviceException")
    fun handleNoTerminalDeviceException(): Map<String, String> {
        return java.util.Collections.singletonMap("reason", "NoKkmDeviceException")
    }

    @ExceptionHandler(UnknownOrderItemException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "UnknownOrderItemException")
    fun handleUnknownOrderItemException(e: UnknownOrderItemException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(UnknownOrderException::class)
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "UnknownOrderException")
    fun handleUnknownOrderException(e: UnknownOrderException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(ProcessOrderException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "ProcessOrderException")
    fun handleProcessOrderException(e: ProcessOrderException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(GuestCountOutOfBoundsException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "GuestCountOutOfBoundsException")
    fun handleGuestCountOutOfBoundsException(e: GuestCountOutOfBoundsException): Map<String, String> {
        return java.util.Collections.singletonMap("reason", "GuestCountOutOfBoundsException")
    }

    @ExceptionHandler(OrderItemModifiersException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "UnsatisfiedAppliedModifiersException")
    fun handleUnsatisfiedAppliedModifiersException(e: OrderItemModifiersException): Map<String, String> {
        // The body reason comes from the exception's own reason field, while the status reason
        // stays a fixed string.
        return java.util.Collections.singletonMap("reason", e.reason)
    }

    @ExceptionHandler(DeviceConnectionException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "DeviceConnectionException")
    fun handleDeviceConnectionException(e: DeviceConnectionException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(DeviceShiftIsAlreadyClosedException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "DeviceShiftIsAlreadyClosedException")
    fun handleDeviceShiftIsAlreadyClosedException(e: DeviceShiftIsAlreadyClosedException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(DeviceShiftStateInconsistentException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "DeviceShiftStateInconsistentException")
    fun handleDeviceShiftStateInconsistentException(e: DeviceShiftStateInconsistentException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(DeviceShiftIsNotRegisteredInBackofficeException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "DeviceShiftIsNotRegisteredInBackofficeException")
    fun handleDeviceShiftIsNotRegisteredInBackofficeException(e: DeviceShiftIsNotRegisteredInBackofficeException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(UnknownPaymentTransactionException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "UnknownPaymentTransactionException")
    fun handleUnknownPaymentTransactionException(e: UnknownPaymentTransactionException): Map<String, String> {
        return java.util.Collections.singletonMap("reason", "UnknownPaymentTransactionException")
    }

    @ExceptionHandler(OrderModificationIsLockedException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "OrderModificationIsLockedException")
    fun handleOrderModificationIsLockedException(e: OrderModificationIsLockedException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(DeauthorizingCustomerException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "DeauthorizingCustomerException")
    fun handleDeauthorizingCustomerException(e: DeauthorizingCustomerException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(AuthorizingCustomersException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "AuthorizingCustomersException")
    fun handleJointAuthorizingCustomersException(e: AuthorizingCustomersException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(CrmSpecialSetPointsAvailabilityException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "NotEnoughPointsAvailableException")
    fun handleDeauthorizingCustomerException(e: CrmSpecialSetPointsAvailabilityException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(PrinterSettingAndContactValueConflictException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "PrinterSettingAndContactValueConflictException")
    fun handlePrinterSettingAndContactValueConflictException(e: PrinterSettingAndContactValueConflictException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(PrinterSettingNotPassedException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "PrinterSettingNotPassedException")
    fun handlePrinterSettingNotPassedException(e: PrinterSettingNotPassedException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(NoReceiptWasToReturnException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "NoReceiptWasToReturnException")
    fun handleNoReceiptWasToReturnException(e: NoReceiptWasToReturnException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(OrderNotUpdatableCausePreorderCreatedException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "OrderNotUpdatableCausePreorderCreatedException")
    fun handleOrderNotUpdatableCausePreorderCreatedException(e: OrderNotUpdatableCausePreorderCreatedException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(KdsNoConnectionException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "KdsNoConnectionException")
    fun handleKdsNoConnectionException(e: KdsNoConnectionException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(OnlineOfferVersionConflictException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handleOnlineOfferVersionConflictException(e: OnlineOfferVersionConflictException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(OrderAlreadyRegisteredException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handleOrderAlreadyRegisteredException(e: OrderAlreadyRegisteredException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(PreorderNotFoundException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handlePreorderNotFoundException(e: PreorderNotFoundException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(CustomerNotFoundException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handlePreorderNotFoundException(e: CustomerNotFoundException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(PromoCodeNotApplicableException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handlePromoCodeNotApplicableException(e: PromoCodeNotApplicableException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(PosDriverException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "PosDriverException")
    fun handleCommonException(e: PosDriverException): Map<String, String> {
        // The driver exception is converted to its front-end form before mapping, so the body
        // carries that form's fields.
        return e.toFrontException().toMap()
    }

    @ExceptionHandler(UnknownTerminalUserException::class)
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "UnknownTerminalUserException")
    fun handleUnknownTerminalUserException(e: UnknownTerminalUserException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(UnknownTableException::class)
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "UnknownTableException")
    fun handleUnknownTableException(e: UnknownTableException): Map<String, String> {
        return e.toMap()
    }

    @ExceptionHandler(ShiftNotFoundDeviceException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST)
    fun handleShiftNotFoundDeviceException(e: ShiftNotFoundDeviceException): Map<String, String> {
        return e.toMap()
    }

    // item comments, payment and receipt transactions, and order modification.
    /**
     * Добавление/изменение комментария в позиции заказа
     */
    @PostMapping("/{id}/items/{itemId}/comment")
    fun updateOrderItemComment(
            @PathVariable id: String,
            @PathVariable itemId: String,
            @RequestBody request: UpdateOrderItemCommentRequest
    ): Mono<OrderV2> {
        // Runs through returnOrder with the default INCOMPLETED status. A missing guest document
        // and a non-modifiable one both end in OrderModificationIsLockedException, because both
        // reach the same switchIfEmpty.
        return returnOrder(id) { tableOrderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
                    tableOrderDocument.id,
                    request.guestIdx
            )
                    .filter(ItemCommentModifiable)
                    .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                    .flatMap { orderDocument ->
                        orderDocument.items.find { it.id == itemId }?.let { item ->
                            item.comment = request.comment
                        }
                        // An unknown itemId changes nothing, yet the document is still saved and
                        // the request succeeds.
                        orderDocumentV2Repository.save(orderDocument)
                    }
                    .map { tableOrderDocument }
        }
    }

    /**
     * Добавление транзакции заказа
     */
    @PutMapping("/{id}/transactions/payment")
    fun addPaymentTransaction(
            @PathVariable id: String,
            @RequestBody transactionRequest: AddPaymentTransactionRequest
    ): Mono<OrderV2> {
        // An unknown payment type gives InvalidPaymentTypeException, which the last handler
        // answers with 400 and no body. PaymentTypeOrderMapper receives the table order and
        // request.
        return returnOrder(id) { orderDocument ->
            paymentTypeDocumentRepository.findById(transactionRequest.paymentTypeId)
                    .switchIfEmpty(Mono.error(InvalidPaymentTypeException()))
                    .flatMap(PaymentTypeOrderMapper(this, orderDocument, transactionRequest))
        }
    }

    /**
     * Удаление транзакции заказа
     */
    @DeleteMapping("/{id}/transactions/payment/{paymentTransactionId}")
    fun removePaymentTransaction(
            @PathVariable id: String,
            @PathVariable paymentTransactionId: String,
            @RequestBody transactionRemoveRequest: TransactionRemoveRequest
    ): Mono<OrderV2> {
        // Guest indexes are sorted before the exact match, so a request with [3, 1] finds the
        // document whose guestIdxes is [1, 3]. A missing document gives UnknownOrderException; a
        // document without the transaction id gives UnknownPaymentTransactionException.
        return returnOrder(id) { orderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
                    orderDocument.id,
                    transactionRemoveRequest.guestIdxes.sorted()
            )
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .filter {
                // The inner it shadows the outer one and refers to each payment transaction, not
                // the order document.
                it.paymentTransactions.any {
                    it.id == paymentTransactionId
                }
            }
            .switchIfEmpty(Mono.error(UnknownPaymentTransactionException()))
            .flatMap(RemovePaymentTransactionStep(this, paymentTransactionId, orderDocument))
        }
    }

    /**
     * Установка номера чека последней добавленной транзакции возврата (если она без номера)
     */
    @PutMapping("/{id}/transactions/receipt")
    fun addReceiptTransaction(
            @PathVariable id: String,
            @RequestBody request: TransactionReceiptRequest
    ): Mono<OrderV2> {
        // ReceiptTransactionFlow does the receipt-number work and must emit the table order for
        // returnOrder's tail to run.
        return returnOrder(id) { orderDocument -> ReceiptTransactionFlow(request, this)(orderDocument) }
    }

    /**
     * Изменение числа гостей и комментария гостя
     */
    @PostMapping("/{id}/modify")
    fun modifyOrder(
            @PathVariable id: String,
            @RequestBody request: ModifyOrderRequest
    ): Mono<OrderV2> {
        // ModifyOrderReturnDefault handles the guest count and comment change on the loaded table
        // order.
        return returnOrder(id) { ModifyOrderReturnDefault(request, this)(it) }
    }

    @PostMapping(path = ["/{id}/items/cancel"])
    fun cancelOrderItems(
        @PathVariable("id") id: String,
        @RequestBody request: OrderItemsCancelRequest
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(id, request.guestIdx)
            .filter { document.status !in listOf(OrderStatus.COMPLETED, OrderStatus.CANCELLED) }
            .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
            .flatMapMany { orderDocumentV2 ->
                CancelOrderItemsAndSave(this, request, document)(orderDocumentV2)
            }
            .collectList()
            .map { document }
    }

    @PutMapping(path = ["/{id}/crmCustomer"])
    fun putCustomerToOrder(
        @PathVariable("id") id: String,
        @RequestBody request: PutCustomerToOrderRequest
    ): Mono<OrderV2> = returnOrder(id) { tableOrderDocument ->
        PutCustomerToOrderReturnOrderLambda(request, this, id)(tableOrderDocument)
    }

    @PostMapping(path = ["/{id}/actualizeCrmCustomer/{crmCustomerId}"])
    fun actualizeCrmCustomer(
        @PathVariable("id") id: String,
        @PathVariable("crmCustomerId") crmCustomerId: String
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(document.id)
            .switchIfEmpty(Flux.error(UnknownOrderException()))
            .collectList()
            .flatMap { orders ->
                ActualizeOrdersByCustomer(this, crmCustomerId)(orders)
            }
            .flatMapMany { orders ->
                Flux.fromIterable(orders).flatMap { orderDocumentV2Repository.save(it) }
            }
            .collectList()
            .map { document }
    }

    @DeleteMapping(path = ["/{id}/crmCustomer/{customerId}"])
    fun deleteCustomerFromOrder(
        @PathVariable("id") id: String,
        @PathVariable(value = "customerId") customerId: String
    ): Mono<OrderV2> = returnOrder(id) { document ->
        orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(id)
            .filter { it.customerSnapshot != null }
            .filter { it.customerSnapshot!!.id == customerId }
            .switchIfEmpty(Flux.error(DeauthorizingCustomerException()))
            .flatMap(RemoveCustomerPromoCodes(this))
            .map(RemoveCustomerFromOrder(customerId))
            .flatMap { order -> orderDocumentV2Repository.save(order) }
            .collectList()
            .map { document }
    }

    @GetMapping(path = ["/{id}/addGuest"])
    fun addGuestToOrder(
        @PathVariable("id") id: String
    ): Mono<OrderV2> = returnOrder(id) { tableOrderDocument ->
        privateAddGuestToOrder(tableOrderDocument)
            .map(IncrementGuestCount(tableOrderDocument))
    }

    // Order edit endpoints. Each one stamps and saves the table order document, then reprocesses its
    // automatic discounts; the response is the reprocessed order.

    @DeleteMapping("/{id}/promoCode")
    fun deletePromoCode(@PathVariable("id") id: String, @RequestBody request: PromoCodeDeleteRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        // ReturnOrderSetUpdateTime overwrites this box when it stamps the table order document.
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // This repeats returnOrder's tail inline but looks the order up with findById directly,
        // not through ReturnOrderFindTableOrder. The guest lookup matches guestIdxes exactly
        // against a one-element list, so a document shared by several guests is not found.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { tableOrderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(id, listOf(request.guestIdx))
                    .flatMap(RemovePromoCodeStep(this, request))
                    .flatMap { updatedOrderDocumentV2 -> orderDocumentV2Repository.save(updatedOrderDocumentV2) }
                    .map {
                        // The per-guest document is saved on its own. The table order document is
                        // emitted only so the shared save-and-reprocess tail runs. If no live
                        // document matches request.guestIdx, or deletePromoCodeV2 is empty, this
                        // ends in ProcessOrderException.
                        tableOrderDocument
                    }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(startTime))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    @PutMapping("/{id}/promoCode")
    fun putPromoCode(@PathVariable("id") id: String, @RequestBody request: PromoCodeSubmitRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // The promo-code customer is authorized through a suspending call wrapped in mono. The value
        // from PromoCodeCustomerHandler only signals success.
        // The document saved afterwards is the one loaded above.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { tableOrderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                mono { putPromoCodeAuthorize(this@OrdersControllerV2, request) }
                    .flatMap(PromoCodeCustomerHandler(request, this, id))
                    .map { tableOrderDocument }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(startTime))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    // Same inline chain as the promo-code endpoints, with findById for the lookup.
    // OrdersControllerV2ChangeWaiterReturnOrder receives the request and this controller.
    @PostMapping("/{id}/changeWaiter")
    fun changeWaiter(@PathVariable("id") id: String, @RequestBody request: ChangeWaiterRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // Whatever the waiter step emits is what gets stamped, saved and reprocessed. An empty result ends
        // in ProcessOrderException.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { tableOrderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap(OrdersControllerV2ChangeWaiterReturnOrder(request, this))
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(startTime))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    // Same inline chain, with ChangeTableStep producing the table order that gets stamped and
    // saved.
    @PostMapping("/{id}/changeTable")
    fun changeTable(@PathVariable("id") id: String, @RequestBody request: ChangeTableRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // Whatever the table step emits is what gets stamped, saved and reprocessed. An empty result ends
        // in ProcessOrderException.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { tableOrderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap(ChangeTableStep(request, this))
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(startTime))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    // Same inline chain. Unlike the guest-based endpoints, the documents are chosen by the item
    // ids in the request, not by guest index.
    @PostMapping("/{id}/moveItems")
    fun moveItems(@PathVariable("id") id: String, @RequestBody request: MoveItemsRequest): Mono<OrderV2> {
        // only incomplete orders may be changed
        val acceptableOrderStatuses = listOf(OrderStatus.INCOMPLETED)
        val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // Only the order's non-removed, updatable per-guest documents holding an item of
        // request.orderItemIdList are passed on. collectList emits an empty list when none match,
        // so the move step still runs.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { tableOrderDocumentRepository.findById(id) }
            .filter { tableOrderDocument -> acceptableOrderStatuses.contains(tableOrderDocument.status) }
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
                    .filter(MoveItemsFilterFunction(request))
                    .collectList()
                    .flatMap(MoveItemsFlatMapFunction(request, this, tableOrderDocument))
                    .map { tableOrderDocument }
            }
            .switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(startTime))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)
    }

    @PostMapping("/{id}/moveGuests")
    fun moveGuests(
        @PathVariable id: String,
        @RequestBody request: MoveGuestsRequest
    ): Mono<OrderV2> {
        // Only INCOMPLETED orders pass ReturnOrderInStatusFilter. Any other status is filtered out and
        // reported as UnknownOrderException.
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        val timeStart = Ref.LongRef().apply { element = System.currentTimeMillis() }
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap(ReturnOrderFindTableOrder(this, id))
            .filter(ReturnOrderInStatusFilter(allowedOrderStatus))
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                var orderDocument = privateCreateEntityTableOrderDocument(
                    OrderRequest(
                        tableOrderDocument.organizationId,
                        null,
                        request.newTableId
                    )
                ).flatMap {
                    // Only assembled here. A new table order is created when this Mono is
                    // subscribed, which requires the current user and a KKM device for the
                    // organization again.
                    MoveGuestsCreateNewOrder(this, request, tableOrderDocument)(it)
                }
                // An open order on the target table takes the guests; otherwise a new order is created
                if (request.newTableId != null) {
                    // switchIfEmpty subscribes the new-order Mono only when no INCOMPLETED order
                    // exists on the target table, so a matching open order receives the guests and
                    // no extra order is created. Without newTableId a new order is always made.
                    orderDocument = tableOrderDocumentRepository.findFirstByStatusAndTableIdOrderByCreateTimeDesc(
                        OrderStatus.INCOMPLETED, request.newTableId
                    ).flatMap {
                        MoveGuestsMakeMoveGuestsFunction(this, request, tableOrderDocument)(it)
                    }.switchIfEmpty(
                        orderDocument
                    )
                }
                // MoveGuestsCloseSource runs on whichever order was chosen and receives the source
                // table order, so the source is handled after the guests land.
                orderDocument
                    .flatMap(MoveGuestsCloseSource(this, tableOrderDocument))
            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(timeStart))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)


    }

    @PostMapping("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    fun confirm(
        @PathVariable id: String,
        @PathVariable paymentTransactionId: String
    ): Mono<OrderV2> {
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        // Taken when the method is called, before the pipeline is subscribed, and passed only to
        // ReturnOrderSetUpdateTime.
        val timeStart = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // The status check, missing-transaction check and tail match the other payment endpoints.
        // Per-guest documents holding the transaction id are kept. If none hold it, the error
        // comes before collectList. The first one is confirmed, saved, then passed to the receipt
        // step, the order-wide confirmation and the virtual KKM shift step.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap(ReturnOrderFindTableOrder(this, id))
            .filter(ReturnOrderInStatusFilter(allowedOrderStatus))
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                var guests: List<GuestV2>? = null
                var outstandingAmount: QrDecimal? = null
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(
                    tableOrderDocument.id
                )
                    .filter { confirmStep1(it, paymentTransactionId) }
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .collectList()
                    .map { confirmStep2(guestsList = it) }
                    .flatMap {
                        confirmStep3(promoAndMappedPaymentMap = it, tableOrderDocument, paymentTransactionId)
                    }
                    .flatMap { confirmStep4(orderDocument = it) }
                    .flatMapMany { confirmStep5(orderDocument = it, guestsFromDocument = tableOrderDocument) }
                    .collectList()
                    .flatMap {
                        confirmStep6(confirms = it, tableOrderDocument)
                    }
                    .flatMap { confirmStep7(it, allPayments = guests.orEmpty(), outstandingAmount) }
            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(timeStart))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)

    }

    // Shared predicate for confirm and cancelConfirm: true when any payment transaction on the
    // document has the given id.
    private fun confirmStep1(order: OrderDocumentV2, paymentTransactionId: String) =
        order.paymentTransactions.any { it.id == paymentTransactionId }

    // The list is never empty here, because an empty stream already ended in
    // UnknownPaymentTransactionIdException before collectList.
    private fun confirmStep2(guestsList: List<OrderDocumentV2>) = guestsList.first()

    private fun confirmStep3(promoAndMappedPaymentMap: OrderDocumentV2, tableOrderDocument: TableOrderDocument, paymentTransactionId: String) =
        PaymentTransactionConfirmer(this, tableOrderDocument, paymentTransactionId)(promoAndMappedPaymentMap)

    private fun confirmStep4(orderDocument: OrderDocumentV2) = orderDocumentV2Repository.save(orderDocument)

    private fun confirmStep5(orderDocument: OrderDocumentV2, guestsFromDocument: TableOrderDocument) =
        AddReceiptTransactionStep6(this, guestsFromDocument)(orderDocument)

    private fun confirmStep6(confirms: List<OrderDocumentV2>, tableOrderDocument: TableOrderDocument) =
        ConfirmOrdersWithPayments(this, tableOrderDocument)(confirms)

    // A fresh pair of empty object refs is handed to the shift step, so each confirmation starts
    // without shift ids carried over.
    private fun confirmStep7(tableOrderDocument: TableOrderDocument, allPayments: List<GuestV2>, outstandingAmount: QrDecimal?) =
        ConfirmVirtualKkmShift(this, Ref.ObjectRef(), Ref.ObjectRef())(tableOrderDocument)

    private fun cancelConfirmStep1(order: OrderDocumentV2, paymentTransactionId: String) = confirmStep1(order, paymentTransactionId)

    // Needed because cancelConfirm's first empty check runs before filtering. The filtered list
    // can still be empty, and this check sends that case to the same error.
    private fun cancelConfirmStep2(orders: List<OrderDocumentV2>) = orders.isNotEmpty()

    private fun cancelConfirmStep3(orders: List<OrderDocumentV2>) = orders.first()

    // The cancel step's result is mapped synchronously and then saved in the next step, so it must
    // return the updated per-guest document itself.
    private fun cancelConfirmStep4(payments: OrderDocumentV2, guestsFromDocument: TableOrderDocument, paymentTransactionId: String) =
        CancelPaymentOnOrder(this, paymentTransactionId, guestsFromDocument)(payments)

    private fun cancelConfirmStep5(order: OrderDocumentV2) = orderDocumentV2Repository.save(order)

    @DeleteMapping("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    fun cancelConfirm(
        @PathVariable id: String,
        @PathVariable paymentTransactionId: String
    ): Mono<OrderV2> {
        val allowedOrderStatus = listOf(OrderStatus.INCOMPLETED)
        val timeStart = Ref.LongRef().apply { element = System.currentTimeMillis() }
        // Mirrors confirm: it requires INCOMPLETED status and checks the transaction both before
        // and after filtering. It cancels the payment on the first document holding it, saves that
        // document and emits the table order into the shared tail.
        return applicationSettingsDocumentRepository.findByIdAndCurrentUserIsNotNull(
            "applicationSettings"
        ).switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap(ReturnOrderFindTableOrder(this, id))
            .filter(ReturnOrderInStatusFilter(allowedOrderStatus))
            .switchIfEmpty(Mono.error(UnknownOrderException()))
            .flatMap { tableOrderDocument ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(
                    tableOrderDocument.id
                )
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .filter { cancelConfirmStep1(it, paymentTransactionId) }
                    .collectList()
                    .filter { cancelConfirmStep2(it) }
                    .switchIfEmpty(Mono.error(UnknownPaymentTransactionIdException()))
                    .map { cancelConfirmStep3(it) }
                    .map { cancelConfirmStep4(payments = it, guestsFromDocument = tableOrderDocument, paymentTransactionId) }
                    .flatMap { cancelConfirmStep5(it) }
                    .map { tableOrderDocument }

            }.switchIfEmpty(Mono.error(ProcessOrderException()))
            .map(ReturnOrderSetUpdateTime(timeStart))
            .flatMap(ReturnOrderSaveTableOrder(this))
            .flatMap(ReturnOrderProcessAutoDiscounts(this))
            .map(ReturnOrderToOrder)


    }

    // The handler returns nothing, so the reply carries only the 400 status and its reason.
    @ExceptionHandler(InvalidPaymentTypeException::class)
    @ResponseStatus(code = HttpStatus.BAD_REQUEST, reason = "InvalidPaymentTypeException")
    fun handleInvalidPaymentTypeException() {
        // No implementation required
    }
}

/**
 * Per-document check used by deleteGuestFromOrder to drop documents that may not be modified.
 */
private fun deleteGuestFromOrderFilterCheck3(
    tableWithOrderDocuments: OrderDocumentV2
) = tableWithOrderDocuments.checkModifiable()

/**
 * List-wide check on the filtered documents. all on an empty list returns true, so an empty list
 * passes.
 */
private fun deleteGuestFromOrderFilterCheck4(
    tableWithOrderDocuments: List<OrderDocumentV2>
) = tableWithOrderDocuments.all { it.checkModifiable() }
