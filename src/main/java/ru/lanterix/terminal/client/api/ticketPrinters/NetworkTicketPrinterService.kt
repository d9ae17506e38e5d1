/*
 * Prints receipts, reports and diagnostic pages on ESC/POS printers reached over the network by IP
 * and port, by supplying a NetworkPrinter from buildPrinter to the printing helpers of
 * ESCPOSTicketPrinterService. Receipt methods call printLines with a template type and, for cash
 * checks, a check-type label. Shift, report and encashment methods pass printTemplate a lambda
 * that sizes the template by receiptLineLength. Each reactive result is then mapped back to one of
 * the caller's own arguments, so chains continue with that document or order. Diagnostic methods
 * unpack a DeviceAddress into ip and port and forward to same-named base overloads.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.math.BigDecimal

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.OrdersService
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
import ru.lanterix.terminal.ticket.NetworkPrinter
import ru.lanterix.terminal.ticket.templates.Encashment
import ru.lanterix.terminal.ticket.templates.OpenShift1
import ru.lanterix.terminal.ticket.templates.Test1
import ru.lanterix.terminal.ticket.templates.XReport1
import ru.lanterix.terminal.ticket.templates.ZReport1
import ru.lanterix.terminal.ticket.templates2.ImageProcessorService

/**
 * Two constructor parameters override base properties as vals, and the repositories are only
 * forwarded to the base constructor. The image processor is kept here because buildPrinter hands
 * it to each printer.
 */
@Service
class NetworkTicketPrinterService(
    override val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
    override val ordersService: OrdersService,
    imageDocumentRepository: ImageDocumentRepository,
    templateDocumentRepository: TemplateDocumentRepository,
    private val imageProcessorService: ImageProcessorService,
    specialSetDocumentRepository: SpecialSetDocumentRepository
) : ESCPOSTicketPrinterService(
    ticketPrinterSettingsDictionary,
    ordersService,
    imageDocumentRepository,
    templateDocumentRepository,
    specialSetDocumentRepository
) {

    /**
     * Both parameters are force-unwrapped, so a null address or a null receiptLineLength, codePage
     * or charset throws NullPointerException before any connection is made. A new printer is built
     * on every call.
     */
    override fun buildPrinter(
        deviceAddress: DeviceAddress?,
        deviceDescription: TicketDeviceDescription
    ): NetworkPrinter = NetworkPrinter(
        address = deviceAddress!!.ip,
        port = deviceAddress.port,
        receiptLineLength = deviceDescription.receiptLineLength!!,
        codePage = deviceDescription.codePage!!,
        charset = deviceDescription.charset!!,
        imageProcessorService = imageProcessorService
    )

    override fun openShift(kds: KitchenDisplayDocument, user: TerminalUserDocument): Mono<KitchenDisplayDocument> {
        // printTemplate yields a Boolean, and map swaps it for the same kds. If that Mono
        // completes empty, the result is empty too.
        return printTemplate(kds) { OpenShift1.value(user, it.receiptLineLength) }.map { kds }
    }

    override fun printReceiptV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2,
        tableOrderDocument: TableOrderDocument
    ): Mono<OrderV2> {
        // Sale receipt: CHECK template with the orderDocument and the label "ПРИХОД".
        // printReturnV2 uses the same template with "ВОЗВРАТ ПРИХОДА".
        return printLines(
            kds,
            order,
            tableOrderDocument,
            TemplateType.CHECK,
            orderDocument = orderDocument,
            checkType = "ПРИХОД"
        ).map { order }
    }

    override fun printPreorder(
        tableOrderDocument: TableOrderDocument,
        totalSum: BigDecimal,
        kds: KitchenDisplayDocument,
        order: OrderV2,
    ): Mono<Boolean> {
        // Emits true once printLines emits any value, whatever that value is.
        return printLines(kds, order, tableOrderDocument,TemplateType.PRECHECK).map { true }
    }

    override fun printCourierReceipt(
        kds: KitchenDisplayDocument,
        tableOrderDocument: TableOrderDocument,
        order: OrderDocumentV2
    ): Mono<TableOrderDocument> {
        // The stored order document is first turned into an OrderV2 with the table order. No
        // orderDocument or checkType is passed for the COURIER template.
        return printLines(kds,
            order = order.toOrder(tableOrderDocument),
            tableOrder = tableOrderDocument,
            templateType = TemplateType.COURIER
        ).map { tableOrderDocument }
    }

    override fun printReturnV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2
    ): Mono<OrderV2> {
        // The table order is loaded by the id stored on the order document. If the lookup is
        // empty, nothing is printed and the result is empty.
        val tableOrderDocument = ordersService.getTableOrderDocument(orderDocument.tableOrderDocumentId)
        return tableOrderDocument
            .flatMap { printLines(kds, order, it, TemplateType.CHECK, orderDocument=orderDocument, checkType = "ВОЗВРАТ ПРИХОДА") }
            .map { order }
    }

    fun printTestReceipt(kds: KitchenDisplayDocument): Mono<Boolean> {
        return printTemplate(kds) { Test1.value(it.receiptLineLength) }
    }

    fun printSelfTest(kds: KitchenDisplayDocument): Mono<DeviceAddress> {
        val deviceAddress = kds.deviceAddress!!
        val deviceDescription = kds.deviceDescription!!
        val printer = buildPrinter(deviceAddress, deviceDescription)
        // Printing runs eagerly inside this call, not on subscription. The Mono only reports the
        // outcome, and finally closes the printer on success and on failure.
        return try {
            printer.open()
            printer.selfTest()
            Mono.just(kds.deviceAddress!!)
        } catch (e: Exception) {
            // Any exception from open or selfTest reaches the caller as an error signal rather
            // than as a thrown exception.
            Mono.error(e)
        } finally {
            printer.close()
        }
    }

    override fun printZReceipt(
        kds: KitchenDisplayDocument,
        user: TerminalUserDocument,
        orderCounters: OrderCounters,
        encashmentCounters: EncashmentCounters,
    ): Mono<KitchenDisplayDocument> {
        return printTemplate(kds) { ZReport1.value(user, it.receiptLineLength, orderCounters, encashmentCounters) }.map { kds }
    }

    override fun printXReceipt(
        kds: KitchenDisplayDocument,
        user: TerminalUserDocument,
        orderCounters: OrderCounters,
        encashmentCounters: EncashmentCounters
    ): Mono<KitchenDisplayDocument> {
        return printTemplate(kds) { XReport1.value(user, it.receiptLineLength, orderCounters, encashmentCounters) }.map { kds }
    }

    @Throws(KdsNoConnectionException::class)
    fun ticketPrinterName(deviceAddress: DeviceAddress): String {
        // Stays empty unless the doPrint block runs and assigns the reply, which yields an empty
        // name.
        var model = ByteArray(0)
        // The address comes from the caller, while the device description comes from the settings
        // dictionary.
        doPrint(this.buildPrinter(deviceAddress, this.ticketPrinterSettingsDictionary.getByDeviceID())) {
            // GS I C: ask the printer for its model name
            it.command(ByteArray(3) { index ->
                when (index) {
                    0 -> 0x1D
                    1 -> 0x49
                    2 -> 0x43
                    else -> 0x0
                }.toByte()
            })
            // Whatever bytes the printer sends back are taken as the model name.
            model = it.read()
        }
        // String(ByteArray) decodes with the platform default charset, not the printer's
        // configured charset.
        return String(model)
    }

    /**
     * The base overload takes the text as a lambda, so the fixed string is wrapped in one.
     */
    fun printTestString(deviceAddress: DeviceAddress, testString: String, codePage: Int, charset: String?) {
        printTestString(
            ip = deviceAddress.ip,
            port = deviceAddress.port,
            codePage = codePage,
            charset = charset
        ) { testString }
    }

    fun printCodePages(deviceAddress: DeviceAddress, testString: String, charset: String?) {
        printCodePages(
            ip = deviceAddress.ip,
            port = deviceAddress.port,
            charset = charset
        ) { testString }
    }

    /**
     * A length is passed instead of text, and codePage and charset choose the encoding.
     */
    fun printDefinedLengthString(deviceAddress: DeviceAddress, codePage: Int, testStringLength: Int, charset: String?) {
        printDefinedLengthString(
            ip = deviceAddress.ip,
            port = deviceAddress.port,
            codePage = codePage,
            stringLength = testStringLength,
            charset = charset
        )
    }

    /**
     * Forwards with no text argument at all.
     */
    fun printDifferentSymbolsNumber(deviceAddress: DeviceAddress, codePage: Int, charset: String?) {
        printDifferentSymbolsNumber(
            ip = deviceAddress.ip,
            port = deviceAddress.port,
            codePage = codePage,
            charset = charset
        )
    }

    override fun printEncashment(
        kds: KitchenDisplayDocument,
        amount: BigDecimal,
        type: EncashmentType,
        totalSum: BigDecimal
    ): Mono<KitchenDisplayDocument> {
        // The template gets the amount, encashment type, running total and line width.
        return printTemplate(kds) { Encashment.value(amount, type, totalSum, it.receiptLineLength) }.map { kds }
    }

    override fun sendPrintQrCode(kds: KitchenDisplayDocument, qrCodeText: String) {
        // Delegates to the base printQrCode with the display document and the text, and returns
        // nothing to the caller.
        printQrCode(kds, qrCodeText)
    }
}
