/*
 * Prints a return-of-sale fiscal receipt on a KKM device and then creates a return task for the
 * order. From the image documents it builds a name-to-data map and renders the fiscal check
 * template with the return check type. The order is converted into a RETURN_SELL driver receipt
 * and sent to the controller's atol service along with that template. The response is stored on
 * the order document, the return task is created, and the same document is emitted.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptType
import ru.lanterix.terminal.client.database.ImageDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

internal class PrintOrderWithImagesLambda(
    private val order: OrderV2,
    private val tableOrderDocument: TableOrderDocument,
    private val kkmDeviceDocument: KkmDeviceDocument,
    private val listTemplateDocument: List<TemplateDocument>,
    private val controller: OrdersControllerV2,
    private val user: TerminalUserDocument,
    private val previousCustomerContactValue: String,
    private val previousPrinterSettings: PrinterSettings,
    private val orderDocumentV2: OrderDocumentV2
) : (List<ImageDocument>) -> Mono<OrderDocumentV2> {
    override fun invoke(list: List<ImageDocument>): Mono<OrderDocumentV2> {

        // If two images share a name, associate keeps the data of the last one.
        val imageMap = list.associate { it.name to it.data }

        // The line width falls back to 48 characters when the device has no receiptLineLength.
        val processedFiscalTemplate = ProcessTemplate.processFiscalCheckTemplate(
            order = order,
            tableOrder = tableOrderDocument,
            widthPrinter = kkmDeviceDocument.receiptLineLength ?: 48,
            checkType = "ВОЗВРАТ ПРИХОДА",
            imageDictionary = imageMap,
            listTemplateDocument = listTemplateDocument,
            local = "Base"
        )

        return controller.atolService.printOrder(
            device = kkmDeviceDocument,
            kkmDriverReceipt = controller.kkmDriverReceiptConverter.convertOrderToKkmDriverReceiptV2(
                order = order,
                type = KkmDriverReceiptType.RETURN_SELL,
            ),
            user = user.toKkmDriverUser(),
            customerContact = previousCustomerContactValue,
            printSetting = previousPrinterSettings,
            processedFiscalTemplate = processedFiscalTemplate,
        ).map { response ->
            orderDocumentV2.atolReturnResponse = response
            // After a return print the document holds the return response and no receipt response.
            orderDocumentV2.atolReceiptResponse = null
            orderDocumentV2
        }.flatMap {
            mono {
                // The suspending task creation is wrapped in mono so it runs inside the reactive
                // chain; its result is ignored and the updated document is passed on. If the print
                // Mono completes empty, no task is created.
                controller.dxBxTaskManagerService.createDxBxReturnTask(orderDocumentId = it.id, order = order)
            }.map { _ -> it }
        }
    }
}
