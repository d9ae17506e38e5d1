package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.CrmSpecialSetPointsAvailabilityException
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.DeviceShiftIsNotRegisteredInBackofficeException
import ru.lanterix.terminal.client.api.NoTerminalDeviceException
import ru.lanterix.terminal.client.api.PreorderNotFoundException
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.UnknownTerminalUserException
import ru.lanterix.terminal.client.api.order.exceptions.AuthorizingCustomersException
import ru.lanterix.terminal.client.api.order.exceptions.CustomerNotFoundException
import ru.lanterix.terminal.client.api.order.exceptions.DeauthorizingCustomerException
import ru.lanterix.terminal.client.api.order.exceptions.GuestCountOutOfBoundsException
import ru.lanterix.terminal.client.api.order.exceptions.NoReceiptWasToReturnException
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
import ru.lanterix.terminal.client.api.order.exceptions.UnknownTableException
import ru.lanterix.terminal.client.api.realKkm.atol.DeviceConnectionException
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.api.ticketPrinters.KdsNoConnectionException
import ru.lanterix.terminal.client.api.virtualPos.DeviceShiftStateInconsistentException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.common.onlineoffer.OnlineOfferVersionConflictException
import ru.lanterix.terminal.common.onlineoffer.toMap
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

/**
 * This serves order changes under /orders and maps each order-domain exception to an HTTP status
 * and a reason map. It builds on BackOfficeAccessController, which supplies the repositories and
 * pipeline steps used here.
 */
@RestController
@RequestMapping("/orders")
class OrdersControllerV2(
) : BackOfficeAccessController() {

    /**
     * The order id comes from the path and the item from the request body. The response is the
     * updated order.
     */
    @PutMapping("/{id}/items")
    fun putItemToOrder(@PathVariable id: String, @RequestBody item: OrderItem): Mono<OrderV2> {
        // Items can be added only while the table order is INCOMPLETED. Any other status yields
        // UnknownOrderException rather than a distinct error.
        return returnOrder(
                id,
                listOf(OrderStatus.INCOMPLETED)
        ) { tableOrderDocument: TableOrderDocument ->
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
                            tableOrderDocument.id,
                            item.guestIdx
            )
                    .switchIfEmpty(Mono.error(UnknownOrderException()))
                    .filter(orderNotLocked)
                    .switchIfEmpty(Mono.error(OrderModificationIsLockedException()))
                    .flatMap(applyItemChange(item, tableOrderDocument))
        }
    }

    // Loads the table order of the current user, checks its status, applies [body] and returns the resulting order.
    private inline fun returnOrder(
            id: String,
            inStatus: List<OrderStatus>,
            crossinline body: (
                    TableOrderDocument,
            ) -> Mono<TableOrderDocument>
    ): Mono<OrderV2> {
        // Ref.LongRef is a mutable box that the captureTimeStep step can read. The time is taken
        // when returnOrder builds the chain, not when the Mono is subscribed, so the measured span
        // starts at assembly.
        val startTime = Ref.LongRef()
        startTime.element = System.currentTimeMillis()
        // The step order is the contract. The settings document with id "applicationSettings" must
        // have a current user, or the call fails with UnauthorizedAccessLevel before any order is
        // read. A missing order and an order whose status is outside inStatus both become
        // UnknownOrderException. If body completes empty, the result is ProcessOrderException. The
        // reprocess and finalize steps run only after body has produced a document.
        return applicationSettingsDocumentRepository
                .findByIdAndCurrentUserIsNotNull("applicationSettings")
                .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
                .flatMap(orderLookup(id))
                .filter(statusFilter(inStatus))
                .switchIfEmpty(Mono.error(UnknownOrderException()))
                .flatMap { body(it) }
                .switchIfEmpty(Mono.error(ProcessOrderException()))
                .map(captureTimeStep(startTime))
                .flatMap(reprocessStep)
                .flatMap(finalizeStep)
                .map(resultMapper)
    }

    /**
     * This fills the receipt's printTextBlock with the front fiscal check rendered by
     * ProcessTemplate.
     */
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
        // The receipt text is built from the order, the table, the scheme title, the address, the
        // printer width, the templates and the local value.
        val processOutput = ProcessTemplate.processFrontFiscalCheck(
                order, tableOrder, tablesSchemeTitle, fullAddress, widthPrinter,
                orderDocumentV2, listTemplateDocument, local
        )
        // If the document has no receipt, the safe call skips the assignment and the generated
        // text is dropped. The document is still returned.
        orderDocumentV2.receipt?.printTextBlock = processOutput
        // The same instance passed in is returned, mutated in place.
        return orderDocumentV2
    }

    @ExceptionHandler(NoTerminalDeviceException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "NoTerminalDeviceException")
    fun handleNoTerminalDeviceException(): Map<String, String> {
        // The body reason string differs from the ResponseStatus reason, and both are fixed.
        return java.util.Collections.singletonMap("reason", "NoKkmDeviceException")
    }

    @ExceptionHandler(UnknownOrderItemException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "UnknownOrderItemException")
    fun handleUnknownOrderItemException(e: UnknownOrderItemException): Map<String, String> {
        return e.toMap()
    }

    /**
     * Unlike most handlers here, a missing order answers 404 rather than 400.
     */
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
        // The body is a constant. No field of the exception reaches the client.
        return java.util.Collections.singletonMap("reason", "GuestCountOutOfBoundsException")
    }

    @ExceptionHandler(OrderItemModifiersException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "UnsatisfiedAppliedModifiersException")
    fun handleUnsatisfiedAppliedModifiersException(e: OrderItemModifiersException): Map<String, String> {
        // The status reason is fixed, but the body takes e.reason, so the body text varies with
        // each failure.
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
        // The body is a constant. No field of the exception reaches the client.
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

    /**
     * This shares its name with the handler for DeauthorizingCustomerException. The two are told
     * apart by parameter type, and Spring routes by the annotated exception class, not by method
     * name.
     */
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

    /**
     * From here down, several handlers set no reason on ResponseStatus, so only the map from toMap
     * describes the error.
     */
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

    /**
     * This is an overload of handlePreorderNotFoundException. Spring binds it to
     * CustomerNotFoundException through the annotation.
     */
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
        // A PosDriverException is first turned into its front-facing form, so the body carries
        // that mapping rather than the raw driver exception.
        return toFrontException(e).toMap()
    }

    /**
     * An unknown terminal user answers 404.
     */
    @ExceptionHandler(UnknownTerminalUserException::class)
    @ResponseStatus(value = HttpStatus.NOT_FOUND, reason = "UnknownTerminalUserException")
    fun handleUnknownTerminalUserException(e: UnknownTerminalUserException): Map<String, String> {
        return e.toMap()
    }

    /**
     * An unknown table answers 404.
     */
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


}
