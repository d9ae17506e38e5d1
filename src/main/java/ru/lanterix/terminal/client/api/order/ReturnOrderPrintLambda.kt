/*
 * Handles a return for a virtual KKM device. It requires an open shift, writes that shift's ids
 * onto the table order, and then branches on the device's print setting. With USE_WITH_PRINTING it
 * loads the device's kitchen displays, prints the return on the first one, and creates the return
 * task. With any other setting it only adds the print text block to the order document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings

internal class ReturnOrderPrintLambda(
    private val tableOrderDocument: TableOrderDocument,
    private val controller: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2,
    private val tableSchemeDocument: TableSchemeDocument,
    private val listTemplateDocument: List<TemplateDocument>,
) : (VirtualKkmDeviceDocument) -> Mono<out OrderDocumentV2> {
    override fun invoke(document: VirtualKkmDeviceDocument): Mono<out OrderDocumentV2> {
        // A device without a shift is treated as closed. The exception is thrown straight from
        // invoke, not emitted as a Mono error.
        document.shift ?: throw DeviceShiftIsAlreadyClosedException("order")

        //проставляем идентификаторы смены в ордере
        tableOrderDocument.shiftDocumentId = document.shift!!.documentShiftId
        tableOrderDocument.shiftId = document.shift?.shiftId
        return when (document.printSetting) {
            // kdsId must be set when printing is enabled, or !! throws. If no display is found,
            // the chain fails with DeviceNotFoundException. Otherwise collectList and
            // FirstKitchenDisplayDocumentLambda keep only the first display found.
            PrinterSettings.USE_WITH_PRINTING ->
                controller.kitchenDisplayDocumentRepository
                    .findByNullableDeviceId(document.kdsId!!)
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                    .collectList()
                    .map(FirstKitchenDisplayDocumentLambda)
                    .flatMap(
                        PrintReturnOnKitchenDisplay(
                            controller,
                            orderDocumentV2,
                            tableOrderDocument,
                            tableSchemeDocument,
                            listTemplateDocument,
                        )
                    )
                    .flatMap(CreateDxBxReturnTask(controller, tableOrderDocument))


            else ->
                Mono.just(orderDocumentV2)
                    .map(
                        InputPrintTextBlockLambda(
                            controller,
                            tableOrderDocument,
                            tableSchemeDocument,
                            listTemplateDocument,
                        )
                    )


        }
    }
}
