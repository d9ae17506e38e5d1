package ru.lanterix.terminal.client.api.order

import org.springframework.data.domain.PageRequest
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.crmCustomer.CrmCustomerController
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.CrmCustomerService
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.CrmCustomerBonusHoldService
import ru.lanterix.terminal.client.api.discounts.DiscountService
import ru.lanterix.terminal.client.api.onlineoffers.OnlineOfferService
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptConverter
import ru.lanterix.terminal.client.api.virtualPos.DeviceShiftStateInconsistentException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CancellationReasonDocumentRepository
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.client.dxbx.DxBxTaskManagerService
import ru.lanterix.terminal.client.managers.PosShiftManagerService
import ru.lanterix.terminal.client.marking.TrueApiService
import ru.lanterix.terminal.client.validators.offers.checker.OfferAvailabilityHandler
import ru.lanterix.terminal.orders.OrderStatus

/**
 * Handlers are served under /orders. backofficeClient overrides the base class property and is
 * also passed to the base constructor.
 */
@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
    override val backofficeClient: BackofficeWebClientService,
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
    private val MAX_GUEST_COUNT_ORDER = 99
    private val WIDTH_PRINTER_FOR_FRONT = 42

    // With a KKM id, only orders of that device's latest opened shift are returned;
    // fails when the device has no opened shift.
    private fun ordersByStatuses(
        statuses: MutableList<out OrderStatus>, kkmId: String?, page: Int, size: Int,
    ): Flux<TableOrderDocument> = if (kkmId != null) {
        // Only the newest OPEN action by create time is taken; CLOSE actions are not consulted.
        // The empty case becomes an error so a caller can tell a device without a shift from a
        // shift that has no orders.
        shiftDocumentRepository
            .findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(kkmId, ShiftActionType.OPEN)
            .switchIfEmpty(Mono.error(DeviceShiftStateInconsistentException("order")))
            .flatMapMany {
                // Both the shift id and the KKM id must match, and paging is zero-based over that
                // filtered set: page 2 with size 20 skips 40 orders and returns the 41st to 60th.
                // Because PageRequest.of runs inside flatMapMany, a negative page or a size below
                // one reaches the subscriber as an error signal instead of being thrown from this
                // call.
                tableOrderDocumentRepository.findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
                    statuses, it.id, kkmId, PageRequest.of(page, size)
                )
            }
    } else {
        // Here PageRequest.of runs eagerly, so the same bad arguments throw before any Flux is
        // returned. No shift or device filter applies, so orders from every shift and device are
        // paged together.
        tableOrderDocumentRepository.findByStatusInOrderByUpdateTimeDesc(statuses, PageRequest.of(page, size))
    }
}
