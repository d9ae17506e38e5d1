/*
 * Adapts the shared ESC/POS receipt printing flow to an ATOL register by swapping in an
 * AtolPrinter backed by AtolService, while inheriting the template, image and special-set handling
 * from the parent service. Order receipts (sale, precheck, courier, return) go through the
 * inherited printLines with a TemplateType and, for fiscal checks, a check type label. Shift and
 * cash reports go through printTemplate, whose lambda builds the report text at the printer's
 * receiptLineLength. Each method maps the print result back to one of its own inputs so callers
 * can keep chaining on that value.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.math.BigDecimal

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.client.ticketTask.TemplateType
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.EncashmentType
import ru.lanterix.terminal.common.TicketDeviceDescription
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.ticket.AtolPrinter
import ru.lanterix.terminal.ticket.Printer
import ru.lanterix.terminal.ticket.templates.Encashment
import ru.lanterix.terminal.ticket.templates.OpenShift1
import ru.lanterix.terminal.ticket.templates.XReport1
import ru.lanterix.terminal.ticket.templates.ZReport1

/**
 * The repositories are only forwarded to the parent constructor; atolService is the one dependency
 * kept here, and only buildPrinter uses it.
 */
@Service
class AtolTicketPrinterService(
    private val atolService: AtolService,
    override val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
    override val ordersService: OrdersService,
    imageDocumentRepository: ImageDocumentRepository,
    templateDocumentRepository: TemplateDocumentRepository,
    specialSetDocumentRepository: SpecialSetDocumentRepository,
) : ESCPOSTicketPrinterService(
    ticketPrinterSettingsDictionary,
    ordersService,
    imageDocumentRepository,
    templateDocumentRepository,
    specialSetDocumentRepository
) {

    /**
     * Every print path inherited from the parent obtains its device through this factory, so all
     * output is routed to AtolService; deviceDescription is ignored.
     */
    override fun buildPrinter(
        deviceAddress: DeviceAddress?,
        deviceDescription: TicketDeviceDescription,
    ): Printer = AtolPrinter(deviceAddress, atolService)

    /**
     * Passing orderDocument and checkType "ПРИХОД" marks this as a sale check; the printLines
     * result is discarded and the given order is emitted instead.
     */
    override fun printReceiptV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2,
        tableOrderDocument: TableOrderDocument,
    ): Mono<OrderV2> = printLines(
        kds,
        order,
        tableOrderDocument,
        TemplateType.CHECK,
        orderDocument,
        checkType = "ПРИХОД",
    ).map { order }

    /**
     * A precheck passes neither an order document nor a check type, so printLines uses its own
     * defaults for both; success is reported as true once printing emits.
     */
    override fun printPreorder(
        tableOrderDocument: TableOrderDocument,
        totalSum: BigDecimal,
        kds: KitchenDisplayDocument,
        order: OrderV2,
    ): Mono<Boolean> = printLines(
        kds,
        order,
        tableOrderDocument,
        TemplateType.PRECHECK
    ).map { true }

    /**
     * The stored order document is first turned into an OrderV2 via toOrder so the courier
     * template can be filled from the same model as the other receipts.
     */
    override fun printCourierReceipt(
        kds: KitchenDisplayDocument,
        tableOrderDocument: TableOrderDocument,
        order: OrderDocumentV2,
    ): Mono<TableOrderDocument> = printLines(
        kds,
        order.toOrder(tableOrderDocument),
        tableOrderDocument,
        TemplateType.COURIER
    ).map { tableOrderDocument }

    /**
     * The table order is loaded by id before printing; if that lookup completes empty, flatMap
     * never runs, nothing is printed, and the returned Mono is empty too.
     */
    override fun printReturnV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2,
    ): Mono<OrderV2> = ordersService.getTableOrderDocument(orderDocument.tableOrderDocumentId)
        .flatMap { tableOrder ->
            printLines(
                kds,
                order,
                tableOrder,
                TemplateType.CHECK,
                orderDocument,
                checkType = "ВОЗВРАТ ПРИХОДА"
            )
        }
        .map { order }

    /**
     * The lambda receives the printer settings from printTemplate, so the report width follows the
     * configured receiptLineLength rather than a fixed value.
     */
    override fun printZReceipt(
        kds: KitchenDisplayDocument,
        user: TerminalUserDocument,
        orderCounters: OrderCounters,
        encashmentCounters: EncashmentCounters,
    ): Mono<KitchenDisplayDocument> = printTemplate(kds) {
        ZReport1.value(
            user = user,
            lineLength = it.receiptLineLength,
            orderCounters = orderCounters,
            encashmentCounters = encashmentCounters,
        )
    }.map { kds }

    override fun printXReceipt(
        kds: KitchenDisplayDocument,
        user: TerminalUserDocument,
        orderCounters: OrderCounters,
        encashmentCounters: EncashmentCounters,
    ): Mono<KitchenDisplayDocument> = printTemplate(kds) {
        XReport1.value(
            user = user,
            lineLength = it.receiptLineLength,
            orderCounters = orderCounters,
            encashmentCounters = encashmentCounters,
        )
    }.map { kds }

    override fun openShift(
        kds: KitchenDisplayDocument,
        user: TerminalUserDocument,
    ): Mono<KitchenDisplayDocument> = printTemplate(kds) {
        OpenShift1.value(
            user = user,
            lineLength = it.receiptLineLength,
        )
    }.map { kds }

    override fun printEncashment(
        kds: KitchenDisplayDocument,
        amount: BigDecimal,
        type: EncashmentType,
        totalSum: BigDecimal,
    ): Mono<KitchenDisplayDocument> = printTemplate(kds) {
        Encashment.value(
            amount = amount,
            type = type,
            totalSum = totalSum,
            lineLength = it.receiptLineLength,
        )
    }.map { kds }

    /**
     * Fire-and-forget wrapper: whatever printQrCode returns is dropped, so callers get no result
     * or error signal back.
     */
    override fun sendPrintQrCode(kds: KitchenDisplayDocument, qrCodeText: String) {
        printQrCode(kds, qrCodeText)
    }
}
