/*
 * Prints kitchen tickets and kitchen cancellation tickets on network printers, and probes a
 * printer address to identify the device. Both print paths load the kitchen templates and kitchen
 * images, render them into print blocks through ProcessTemplate, and send the blocks to a Printer
 * that the subclass creates in buildPrinter. doPrint opens and closes the Printer and turns
 * connect and timeout failures into KdsNoConnectionException. The print paths then map connection
 * failures into error Monos. testConnection asks the printer for two identification strings and
 * builds a device item from them, or emits nothing if anything fails.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.valterio.model.PrintBlock
import ru.valterio.service.PrintBlockVisitor
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.TicketDeviceDescription
import ru.lanterix.terminal.ticket.Printer
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

/**
 * Base implementation for [TicketPrinterService].
 *
 * Implementation uses escpos commands set.
 */
abstract class BaseTicketPrinterService (
        open val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
        open val ordersService: OrdersService,
        val imageDocumentRepository: ImageDocumentRepository,
        val templateDocumentRepository: TemplateDocumentRepository,
        val specialSetDocumentRepository: SpecialSetDocumentRepository
) : TicketPrinterService {

    /**
     * Wraps the probe result as a kitchen-display response; when the probe fails, testConnection
     * is empty, so this Mono completes without a value instead of erroring.
     */
    override fun findByIpAddress(deviceAddress: DeviceAddress): Mono<FindDeviceResponse> =
        testConnection(deviceAddress.ip, deviceAddress.port).map { item ->
            FindDeviceResponse(FindDeviceType.KITCHEN_DISPLAY, item)
        }

    override fun printToKitchen(kdsDocument: KitchenDisplayDocument,
                                cookingPlaceDocument: CookingPlaceDocument,
                                tableOrderDocument: TableOrderDocument,
                                orderItemDocuments: List<OrderItemDocument>,
                                orderItemsGroupComment: String?
    ): Mono<List<OrderItemDocument>> {

        // Deferring means the repository queries and the blocking print only run on subscription,
        // and each new subscription prints the ticket again.
        return Mono.defer {

            // All templates whose name contains "Kitchen" are collected into one list; an empty
            // list still reaches printing, and ProcessTemplate receives it as is.
            templateDocumentRepository.findByNameContaining("Kitchen")
                .collectList()
                .flatMap { templates ->

                    imageDocumentRepository.findByTypeTemplate("KITCHEN")
                        .switchIfEmpty(Flux.just())
                        .collectList()
                        .flatMap { images ->

                            val map = images.associate { it.name to it.data }

                            // The !! throws inside the flatMap lambda when the display has no
                            // device description, so Reactor delivers it as an error signal rather
                            // than printing.
                            val printer = buildPrinter(kdsDocument.deviceAddress, kdsDocument.deviceDescription!!)
                            AtolService.log.debug("check printToKitchen from BaseTicketPrinterService")

                            // Printing happens synchronously inside this flatMap; the Boolean from
                            // doPrint is only a carrier, since the final map replaces it with the
                            // order items.
                            try {
                                Mono.just(
                                    doPrint(printer, fun(printer: Printer) {
                                        // "Base" and a null cancellation reason select the normal
                                        // order ticket; cancelToKitchen passes a reason document
                                        // through the same call.
                                        val listPrintBlockKitchen: List<PrintBlock> =
                                            ProcessTemplate.getListPrintBlockKitchen(kdsDocument,
                                                cookingPlaceDocument,
                                                tableOrderDocument,
                                                orderItemDocuments,
                                                orderItemsGroupComment,
                                                map,
                                                templates,
                                                "Base",
                                                null)

                                        // init must come before any block is visited and cutoff
                                        // after the last one, so the blocks land on one ticket
                                        // that is then cut.
                                        printer.init()
                                        listPrintBlockKitchen.stream().forEach { block ->
                                            block.acceptVisitor(printer as PrintBlockVisitor)
                                        }
                                        printer.cutoff()
                                    })
                                )
                            } catch (ex: Exception) {
                                // Only these three network exceptions become CommonException; any
                                // other failure, including KdsNoConnectionException from doPrint,
                                // is emitted unchanged as the error.
                                if (ex is ConnectException || ex is SocketTimeoutException || ex is NoRouteToHostException) {
                                    Mono.error(CommonException("order printToKitchen", "noConnection123"))
                                } else {
                                    Mono.error<Boolean>(ex)
                                }
                            } finally {
                                // Runs on both success and failure; doPrint has already closed
                                // this printer in its own finally, so close is reached twice.
                                printer.close()
                            }
                        }
                        .map { orderItemDocuments }
                }

        }


    }

    /**
     * Mirrors printToKitchen, but the cancel comment takes the place of the group comment and the
     * cancellation reason is passed to the template. On success it emits the same kitchen display
     * document it was given.
     */
    override fun cancelToKitchen(kds: KitchenDisplayDocument,
                                        orderItems: List<OrderItemDocument>,
                                        tableOrderDocument: TableOrderDocument,
                                        cookingPlace: CookingPlaceDocument,
                                        cancelComment: String?,
                                        cancellationReasonDocument: CancellationReasonDocument
    ): Mono<KitchenDisplayDocument> =

        Mono.defer {

            templateDocumentRepository.findByNameContaining("Kitchen")
                .collectList()
                .flatMap { templates ->

                    imageDocumentRepository.findByTypeTemplate("KITCHEN")
                        .switchIfEmpty(Flux.just())
                        .collectList()
                        .flatMap { images ->

                            val map = images.associate { it.name to it.data }

                            val printer = buildPrinter(
                                kds.deviceAddress,
                                kds.deviceDescription!!
                            )
                            // Logged through AtolService's logger, so these lines appear under
                            // that class's log category.
                            AtolService.log.debug("check printCancelToKitchen from BaseTicketPrinterService")

                            try {
                                Mono.just(
                                    doPrint(printer, fun(printer: Printer) {
                                        val listPrintBlockKitchen: List<PrintBlock> =
                                            ProcessTemplate.getListPrintBlockKitchen(kds,
                                                cookingPlace,
                                                tableOrderDocument,
                                                orderItems,
                                                cancelComment,
                                                map,
                                                templates,
                                                "Base",
                                                cancellationReasonDocument)

                                        printer.init()
                                        listPrintBlockKitchen.stream().forEach { block ->
                                            block.acceptVisitor(printer as PrintBlockVisitor)
                                        }
                                        printer.cutoff()
                                    })
                                )
                            } catch (ex: Exception) {
                                if (ex is ConnectException || ex is SocketTimeoutException || ex is NoRouteToHostException) {
                                    Mono.error(CommonException("order printCancelToKitchen", "noConnection"))
                                } else {
                                    Mono.error<Boolean>(ex)
                                }
                            } finally {
                                printer.close()
                            }
                        }
                        .map { kds }
                }

        }

    /**
     * Returns a single device item when both identification reads succeed, otherwise an empty
     * Mono; it never emits an error.
     */
    fun testConnection(ip: String, port: Int) : Mono<KitchenDisplayDeviceItem> {
        return try {
            // These are assigned inside the print body; if the body throws before assigning them,
            // doPrint rethrows and the catch below returns before they are read.
            lateinit var deviceDescription: TicketDeviceDescription
            lateinit var identifier: String
            // The printer is built with the default description from the no-argument lookup,
            // because the real model is only known after the identification reads.
            doPrint(buildPrinter(DeviceAddress(ip, port), ticketPrinterSettingsDictionary.getByDeviceID()), fun(p: Printer) {
                // GS I B / GS I C: manufacturer and model name
                p.command(byteArrayOf(0x1d, 0x49, 0x42))
                // The raw reply bytes are decoded with the platform default charset.
                val v1 = String(p.read())
                p.command(byteArrayOf(0x1d, 0x49, 0x43))
                val v2 = String(p.read())
                // Looks up the stored settings for the reported pair, with the first reply as the
                // first argument and the second reply as the second.
                deviceDescription = ticketPrinterSettingsDictionary.getByDeviceID(TicketDeviceDescription(v1, v2))
                // The second reply comes first, so replies "A" and "B" give identifier "B-A" and
                // the id "escpos-B-A" below.
                identifier = v2 + '-' + v1
            })

            // With no model in the settings, the item gets "Ticket Printer" in the first text slot
            // and "Printer" in the second.
            val model = deviceDescription.model ?: "Ticket Printer"

            Mono.just(KitchenDisplayDeviceItem(
                    null,
                    model,
                    deviceDescription.model ?: "Printer",
                    DeviceAddress(ip, port),
                    KitchenDeviceType.PRINTER,
                    deviceDescription,
                    "escpos-$identifier",
                    identifier
            ))

        } catch (ex: Exception) {
            // Any failure, whether connection, read or lookup, is swallowed here, so callers see
            // "no device found" rather than the cause.
            Mono.empty()
        }
    }

    /**
     * Returns true only if the body finishes. It always closes the printer, including when open
     * itself fails.
     */
    @Throws(KdsNoConnectionException::class)
    protected fun doPrint(printer: Printer, body: (Printer) -> Unit): Boolean {
        try {
            printer.open()
            body(printer)
        } catch (ex: Exception) {
            // Only connect and timeout failures are converted; NoRouteToHostException and all
            // other exceptions are rethrown as they are.
            if (ex is ConnectException || ex is SocketTimeoutException) {
                throw KdsNoConnectionException("order")
            }
            throw ex
        } finally {
            printer.close()
        }
        return true
    }

    /**
     * Subclasses decide the concrete Printer for an address and device description; the address
     * may be null here.
     */
    abstract fun buildPrinter(deviceAddress: DeviceAddress?, deviceDescription: TicketDeviceDescription): Printer

}
