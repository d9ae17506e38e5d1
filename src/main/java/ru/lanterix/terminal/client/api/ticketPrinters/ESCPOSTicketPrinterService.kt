/*
 * Sends ESC/POS print jobs to network receipt printers, both for kitchen display documents and for
 * printer diagnostics such as code page and line length tests. Each method builds a printer for an
 * address and device description through the inherited buildPrinter, then hands a block of printer
 * commands to the inherited doPrint. In jobs for a kitchen display, connect, timeout and no-route
 * errors become CommonException with key noConnection, as a Mono error or, in printQrCode, a
 * thrown exception, while the diagnostic jobs turn any failure into an empty Mono. printLines
 * alone defers doPrint until its reactive chain is subscribed, after settings, special sets,
 * templates, images and the table scheme have been fetched; the other methods call doPrint at
 * once.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.valterio.model.QRCodeBlock
import ru.valterio.service.PrintBlockVisitor
import ru.valterio.util.HorizontalPositionType
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.database.ImageDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocumentRepository
import ru.lanterix.terminal.client.ticketTask.TemplateType
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.TicketDeviceDescription
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.ticket.Receipt
import ru.lanterix.terminal.ticket.commands.Cutoff
import ru.lanterix.terminal.ticket.commands.Init
import ru.lanterix.terminal.ticket.commands.PrintLine
import ru.lanterix.terminal.ticket.commands.ReceiptParser
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

/**
 * Abstract, so only a concrete subclass is created; the settings dictionary and orders service are
 * overridden properties, while the three repositories are only passed up and are read back as
 * inherited members in printLines.
 */
abstract class ESCPOSTicketPrinterService(
    override val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
    override val ordersService: OrdersService,
    imageDocumentRepository: ImageDocumentRepository,
    templateDocumentRepository: TemplateDocumentRepository,
    specialSetDocumentRepository: SpecialSetDocumentRepository,
) : BaseTicketPrinterService(ticketPrinterSettingsDictionary,
    ordersService,
    imageDocumentRepository,
    templateDocumentRepository, specialSetDocumentRepository) {

    /**
     * Named after the runtime class's simple name, so each concrete subclass logs under its own
     * name.
     */
    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    /**
     * Renders body for the device description, parses the text into printer commands and runs them
     * between Init and Cutoff. Emits true once doPrint returns; a connection failure becomes
     * CommonException(order, noConnection) and any other exception is passed on as a Mono error.
     */
    protected fun printTemplate(kds: KitchenDisplayDocument, body: (TicketDeviceDescription) -> Receipt): Mono<Boolean> {
        val deviceAddress = kds.deviceAddress
        // A document without a device description throws NullPointerException here, outside the
        // try, so it escapes instead of becoming a Mono error.
        val deviceDescription = kds.deviceDescription!!
        val printer = buildPrinter(deviceAddress, deviceDescription)
        return try {
            doPrint(printer) {
                val parser = ReceiptParser()
                // Init first and Cutoff last, so the parsed commands run on a freshly initialised
                // printer and the paper is cut once at the end.
                val commands = listOf(Init()) + parser.parse(body(kds.deviceDescription!!).toString()) + listOf(Cutoff())

                commands.forEach {
                    it.action(printer)
                }
            }
            Mono.just(true)
        }catch (e: Exception) {
            when (e) {
                is ConnectException, is SocketTimeoutException, is NoRouteToHostException -> {
                    Mono.error(CommonException("order", "noConnection"))
                }
                else -> Mono.error(e)
            }
        }
    }

    /**
     * Selects code page codePage, writes the text from body in charset and cuts; the device
     * description comes from getByDeviceID rather than from a kitchen display document. Any
     * exception, including one from body, yields an empty Mono instead of an error.
     */
    private fun printString(ip: String, port: Int, codePage: Int, charset: String?, body: () -> String): Mono<Boolean> {
        return try {
            val s = body.invoke()
            val description = ticketPrinterSettingsDictionary.getByDeviceID()
            // Mono.just evaluates its argument eagerly, so doPrint runs when this method is
            // called, whether or not the Mono is subscribed. codePage.toByte keeps the low eight
            // bits: 17 sends 1B 74 11, and so would 273.
            Mono.just(doPrint(buildPrinter(DeviceAddress(ip, port), description)) {
                // ESC t n: select the character code table
                it.command(byteArrayOf(0x1B, 0x74, codePage.toByte()))
                it.write(s, charset)
                it.cutoff()
            })
        }catch (e: Exception){
            Mono.empty()
        }
    }

    /**
     * Sends GS I 1 and then reads from the printer; the Mono carries whatever doPrint returns, and
     * any exception gives an empty Mono.
     */
    protected fun selfTest(ip: String, port: Int): Mono<Boolean> {
        return try {
            Mono.just(doPrint(buildPrinter(DeviceAddress(ip, port), ticketPrinterSettingsDictionary.getByDeviceID())) {
                // GS I 1: request the printer model ID
                it.command(byteArrayOf(0x1D, 0x49, 1))
                it.read()
            })
        }catch (e: Exception) {
            Mono.empty()
        }
    }

    /**
     * Prints s once under each code page from 0 to 255, with the page number in front of every
     * line, and cuts once after all 256 lines.
     */
    protected fun printCodePages(ip: String, port: Int, charset: String?, body: () -> String): Mono<Boolean> {
        return try {
            val s: String = body.invoke()
            val description = ticketPrinterSettingsDictionary.getByDeviceID()
            Mono.just(doPrint(buildPrinter(DeviceAddress(ip, port), description)) {
                for (i in 0..255) {
                    // Right-aligns the number in four columns: i = 7 gives three spaces then 7 and
                    // s, i = 255 gives one space then 255 and s.
                    val line = " ".repeat(4 - i.toString().length) + "$i $s"
                    // For i above 127, toByte gives a negative byte with the same bit pattern, so
                    // the printer still receives 0x80 to 0xFF.
                    it.command(byteArrayOf(0x1B, 0x74, i.toByte()))
                    it.write(line, charset)
                }
                it.cutoff()
            })
        } catch (e: Exception) {
            Mono.empty()
        }
    }

    protected fun printTestString(ip: String, port: Int, codePage: Int, charset: String?, body: () -> String) {
        // The returned Mono is dropped, but doPrint has already run inside printString, so the
        // text is still printed; any error ends in that dropped empty Mono.
        printString(ip, port, codePage, charset) { body.invoke() }
    }

    protected fun printDefinedLengthString(ip: String, port: Int, codePage: Int, stringLength: Int, charset: String?) {
        // Builds a string of exactly stringLength characters that starts with its own length: 32
        // gives 32 followed by 30 plus signs. stringLength must be at least its own digit count (0
        // fails), or repeat gets a negative count and throws IllegalArgumentException here,
        // outside printString's try.
        val s = "$stringLength" + "+".repeat(stringLength - "$stringLength".length)
        printString(ip, port, codePage, charset) { s }
    }

    /**
     * Prints 77 lines, for i from 20 to 96, each built as in printDefinedLengthString and preceded
     * by a fresh code page selection, then one cut.
     */
    protected fun printDifferentSymbolsNumber(ip: String, port: Int, codePage: Int, charset: String?): Mono<Boolean> {
        return try {
            val description = ticketPrinterSettingsDictionary.getByDeviceID()
            Mono.just(doPrint(buildPrinter(DeviceAddress(ip, port), description)) {
                for (i in 20..96) {
                    // i = 20 gives 20 followed by 18 plus signs, 20 characters in all.
                    val s = "$i" + "+".repeat(i - "$i".length)
                    it.command(byteArrayOf(0x1B, 0x74, codePage.toByte()))
                    it.write(s, charset)
                }
                it.cutoff()
            })
        } catch (e: Exception) {
            Mono.empty()
        }
    }

    /**
     * Prints each string as a PrintLine between Init and Cutoff and emits the same document on
     * success, with the same noConnection mapping as printTemplate.
     */
    override fun printText(kds: KitchenDisplayDocument, lines: List<String>): Mono<KitchenDisplayDocument> {
        val deviceAddress = kds.deviceAddress
        val deviceDescription = kds.deviceDescription!!
        val printer = buildPrinter(deviceAddress, deviceDescription)
        return try {
            doPrint(printer) {
                val commands = listOf(Init()) + lines.map { PrintLine(it) } + listOf(Cutoff())
                commands.forEach { it.action(printer) }
            }
            Mono.just(kds)
        } catch (e: Exception) {
            when (e) {
                is ConnectException, is SocketTimeoutException, is NoRouteToHostException -> {
                    Mono.error(CommonException("order", "noConnection"))
                }
                else -> Mono.error(e)
            }
        } finally {
            // Runs once doPrint returns or throws, before the caller gets the Mono.
            printer.close()
        }
    }

    protected fun printLines(
        kds: KitchenDisplayDocument,
        order: OrderV2, tableOrder: TableOrderDocument,
        templateType: TemplateType,
        orderDocument: OrderDocumentV2? = null,
        checkType: String? = null
    ): Mono<KitchenDisplayDocument> {
        // Templates are looked up by names containing this word, so every matching template is
        // loaded, not just one.
        val includeWord = when (templateType) {
            TemplateType.CHECK -> "Check"
            TemplateType.PRECHECK -> "Precheck"
            TemplateType.COURIER -> "Courier"
        }
        // The printer is built now, but doPrint is reached only after subscription and after every
        // lookup below has emitted.
        val printer = buildPrinter(kds.deviceAddress, kds.deviceDescription!!)
        return ordersService.getApplicationSettingsDocument().flatMap{
        // Null when there is no current user or it has no tips URI; handed to the template as is.
        val url = it.currentUser?.tipsUri

            // Maps special set id to name; a null id throws, and a missing name becomes an empty
            // string.
            specialSetDocumentRepository.findAll().collectMap({  it.id!!  }, { it.name.orEmpty() }).flatMap{mapSpecialSet ->
        templateDocumentRepository.findByNameContaining(includeWord).collectList()
        .flatMap { listTemplateDocument->
            imageDocumentRepository.findByTypeTemplate(templateType.toString())
                .switchIfEmpty(Flux.just())
                .collectList()
                .flatMap {
                    log.info("check templateType.toString() " + templateType + " it.size = " + it.size)
                    // Image name to image data; when two images share a name, the later one wins.
                    val imageDictionary = it.associate {it.name to it.data}

                    ordersService.findTableScheme().flatMap { tableSchemeDocument ->

                        try {
                            doPrint(printer) {
                                val lines =  ProcessTemplate.getListPrintBlock(kds, order, tableOrder, tableSchemeDocument.name, tableSchemeDocument.fullAddress, url, templateType, ordersService, orderDocument, checkType, imageDictionary, listTemplateDocument, "Base", mapSpecialSet)
                                printer.init()
                                // Each block draws itself by calling back into the printer, which
                                // is cast to PrintBlockVisitor for this.
                                lines.forEach{it.acceptVisitor(printer as PrintBlockVisitor)}
                                printer.cutoff();
                            }


                            Mono.just(kds)
                        } catch (e: Exception) {
                            when (e) {
                                is ConnectException, is SocketTimeoutException, is NoRouteToHostException -> {
                                    // This context string differs from the one in printTemplate
                                    // and printText, so the noConnection error names this path.
                                    Mono.error(CommonException("order/courier to printLines", "noConnection"))
                                }
                                else -> Mono.error(e)
                            }
                        } finally {
                            // Runs after doPrint returns or throws, before the Mono built above is
                            // emitted downstream.
                            printer.close()
                        }
                    }
                }
        }}}
    }

    /**
     * Prints one centred QR code at scale 8 and returns nothing, so failures are thrown:
     * connection errors as CommonException with key noConnection, anything else unchanged. The
     * printer is closed in finally either way.
     */
    fun printQrCode(kds: KitchenDisplayDocument, textQrCode: String) {
        val printer = buildPrinter(kds.deviceAddress, kds.deviceDescription!!)
        try {
            doPrint(printer) {
                var list = listOf(
                    QRCodeBlock(
                    textLine = textQrCode,
                    alignment = HorizontalPositionType.center,
                    scale = 8)
                )

                printer.init()
                list.forEach { it.acceptVisitor(printer as PrintBlockVisitor) }
                printer.cutoff();
            }

        } catch (e: Exception) {
            when (e) {
                is ConnectException, is SocketTimeoutException, is NoRouteToHostException -> {
                    throw CommonException("order/courier to printLines", "noConnection")
                }
                else -> throw e
            }
        } finally {
            printer.close()
        }
    }
}
