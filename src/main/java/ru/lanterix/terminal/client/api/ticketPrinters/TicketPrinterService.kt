/*
 * Declares the operations a ticket printer implementation offers: kitchen tickets, receipts,
 * returns, preorders, shift reports, encashments and device lookup. Only printToKitchen and
 * findByIpAddress are abstract. Every other method has a default that prints nothing: most wrap
 * one of their inputs in Mono.just, printPreorder emits true, and sendPrintQrCode returns nothing.
 * An implementation can therefore override only the operations its device supports. Callers that
 * chain on the returned Mono then carry on with unchanged data for any operation left at its
 * default.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.math.BigDecimal

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.EncashmentType
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.orders.OrderV2

interface TicketPrinterService {

    /**
     * Abstract, so every implementation must supply it. It emits a list of order item documents,
     * and how that list relates to the input list is decided by the implementation.
     */
    fun printToKitchen(
        kdsDocument: KitchenDisplayDocument,
        cookingPlaceDocument: CookingPlaceDocument,
        tableOrderDocument: TableOrderDocument,
        orderItemDocuments: List<OrderItemDocument>,
        orderItemsGroupComment: String?
    ): Mono<List<OrderItemDocument>>

    fun cancelToKitchen(
        kds: KitchenDisplayDocument,
        orderItems: List<OrderItemDocument>,
        tableOrderDocument: TableOrderDocument,
        cookingPlace: CookingPlaceDocument,
        cancelComment: String?,
        cancellationReasonDocument: CancellationReasonDocument
    ): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    fun printText(kds: KitchenDisplayDocument, lines: List<String>): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    fun printReceiptV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2,
        tableOrderDocument: TableOrderDocument
    ): Mono<OrderV2> {
        return Mono.just(order)
    }

    fun printReturnV2(
        kds: KitchenDisplayDocument,
        orderDocument: OrderDocumentV2,
        order: OrderV2
    ): Mono<OrderV2> {
        return Mono.just(order)
    }

    fun printPreorder(
        tableOrderDocument: TableOrderDocument,
        totalSum: BigDecimal,
        kds: KitchenDisplayDocument,
        order: OrderV2
    ): Mono<Boolean> {
        // The default emits true without printing anything, so a caller cannot tell a skipped
        // preorder print from a completed one.
        return Mono.just(true)
    }

    fun openShift(kds: KitchenDisplayDocument, user: TerminalUserDocument): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    fun printCourierReceipt(
        kds: KitchenDisplayDocument,
        tableOrderDocument: TableOrderDocument,
        order: OrderDocumentV2,
    ): Mono<TableOrderDocument> {
        return Mono.just(tableOrderDocument)
    }

    /**
     * Unlike the other methods, this returns Unit rather than a Mono, so callers get no completion
     * or error signal from it. The default is a no-op.
     */
    fun sendPrintQrCode(kds: KitchenDisplayDocument, qrCodeText: String) {
    }

    /**
     * The default ignores the user and both counter sets and just emits kds. printZReceipt below
     * behaves the same way.
     */
    fun printXReceipt(kds: KitchenDisplayDocument,
                      user: TerminalUserDocument,
                      orderCounters: OrderCounters,
                      encashmentCounters: EncashmentCounters
    ): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    fun printZReceipt(kds: KitchenDisplayDocument,
                      user: TerminalUserDocument,
                      orderCounters: OrderCounters,
                      encashmentCounters: EncashmentCounters
    ): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    fun printEncashment(kds: KitchenDisplayDocument, amount: BigDecimal, type: EncashmentType, totalSum: BigDecimal): Mono<KitchenDisplayDocument> {
        return Mono.just(kds)
    }

    /**
     * Abstract with no default, so every implementation must define how a device is found from a
     * DeviceAddress.
     */
    fun findByIpAddress(deviceAddress: DeviceAddress): Mono<FindDeviceResponse>

}
