/*
 * Runs card payments, cancellations and refunds on POS devices, keeps the shifts they are counted
 * in, and sends print lines to kitchen displays. Payment and refund flows look up the
 * PosDeviceDocument, call PosDriverService, and then pass the driver result to step classes that
 * receive this service, such as PaymentPrintStep, PaymentShiftFlow and RefundDocumentSaver.
 * Refunds get their shift through currentPosShift. The shared steps refundOnCurrentShift and
 * cancelPaymentDocumentInShiftOpened are internal, so those step classes can reach them.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.order.KdsDeviceLocator
import ru.lanterix.terminal.client.api.realPos.PosDriverService
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosDeviceDocumentRepository
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosPaymentDocumentRepository
import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.client.database.PosRefundDocumentRepository
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.client.database.PosShiftDocumentRepository
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund

@Service
class PosShiftManagerService(val applicationState: ApplicationState,
                             private val posDeviceDocumentRepository: PosDeviceDocumentRepository,
                             private val posDriverService: PosDriverService,
                             val posShiftDocumentRepository: PosShiftDocumentRepository,
                             val posPaymentDocumentRepository: PosPaymentDocumentRepository,
                             val posRefundDocumentRepository: PosRefundDocumentRepository,
                             val orderDocumentRepository: OrderDocumentV2Repository,
                             private val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
                             val kitchenDeviceTypeLocator: KdsDeviceLocator) {
    private fun shiftOpenedPredicate(posShiftDocument: PosShiftDocument): Boolean {
        return OpenedShiftPredicate(posShiftDocument)
    }

    /**
     * Exactly one kitchen display record is allowed: two or more throw a plain Exception. An empty
     * list would fail on list[0], but printing already errors before that on an empty result.
     */
    private fun printDocumentMapper(list: List<KitchenDisplayDocument>): KitchenDisplayDocument {
        return if (list.size > 1) {
            throw Exception()
        } else {
            list[0]
        }
    }

    private fun printLinesOnKitchen(
        printLines: List<List<String>>,
        posShiftManagerService: PosShiftManagerService,
        it: KitchenDisplayDocument
    ) = KitchenDisplayPrinting(printLines, posShiftManagerService)(it)

    /**
     * An unknown device id fails with DeviceNotFoundException before the driver is called.
     * Otherwise the driver payment runs with the amount as a Double, and PaymentPrintStep and then
     * PaymentShiftFlow act on its result, in that order.
     */
    fun createPayment(deviceId: String, value: BigDecimal, tableOrderDocumentId: String,
                      orderDocumentId: String): Mono<PosPaymentDocument> {
        return posDeviceDocumentRepository.findByDeviceId(deviceId)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .flatMap { posDeviceDocument ->
                posDriverService.payment(deviceId, tableOrderDocumentId, PosDriverPayment(value.toDouble()))
                    .flatMap(PaymentPrintStep(posDeviceDocument, this))
                    .flatMap(PaymentShiftFlow(this, deviceId, posDeviceDocument, value, tableOrderDocumentId, orderDocumentId))
            }
    }

    fun cancelPayment(transaction: PaymentTransaction, tableOrderDocumentId: String,
                      orderDocumentId: String): Mono<PaymentTransaction> {
        // posPayment must be non-null. The !! runs while the Mono is being built, so a null throws
        // NullPointerException from this call itself, not as an error signal.
        return Mono.just(transaction.posPayment!!)
            .flatMap {
                posDeviceDocumentRepository.findByDeviceId(it.deviceId)
                    .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                    .flatMap { posDeviceDocument ->
                        CancelPaymentOnDeviceMapper(this, it, transaction, tableOrderDocumentId, orderDocumentId)(posDeviceDocument)
                    }
            }
    }

    /**
     * Unlike the other overload, a missing payment document or device gives an empty Mono instead
     * of DeviceNotFoundException.
     */
    fun cancelPayment(posPaymentDocumentId: String): Mono<PosPaymentDocument> {
        return posPaymentDocumentRepository.findById(posPaymentDocumentId)
            .flatMap { posPaymentDocument ->
                posDeviceDocumentRepository.findByDeviceId(posPaymentDocument.deviceId)
                    .flatMap {
                        CancelPaymentByIdMapper(this, posPaymentDocument, posPaymentDocumentId)(it)
                    }
            }
    }

    /**
     * A stored payment on this device with the same amount, authorization code and rrn is refunded
     * through RefundPaymentMapper. If no payment matches, or the mapper completes empty, an
     * unlinked refund is made on the current shift instead.
     */
    fun createRefund(deviceId: String, value: BigDecimal, authorizationCode: String?, rrn: String?): Mono<String> {
        return posDeviceDocumentRepository.findByDeviceId(deviceId)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .flatMap { posDeviceDocument ->
                posPaymentDocumentRepository.findByDeviceIdAndAmountAndAuthorizationCodeAndRrn(deviceId,
                    value, authorizationCode, rrn)
                    .flatMap(RefundPaymentMapper(this, posDeviceDocument, deviceId))
                    .switchIfEmpty(
                        refundOnCurrentShift(posDeviceDocument, value, authorizationCode, rrn, null, null, null)
                            .map(RefundDeviceIdMapper(deviceId))
                    )
            }
    }

    /**
     * The cancel happens only when the payment's shift exists and OpenedShiftPredicate accepts it.
     * Otherwise the result is empty and the driver is never called. Printing runs before the shift
     * sell counters are updated.
     */
    internal fun cancelPaymentDocumentInShiftOpened(deviceDocument: PosDeviceDocument,
                                                    posPaymentDocument: PosPaymentDocument): Mono<PosPaymentDocument> {
        return posShiftDocumentRepository.findById(posPaymentDocument.posShiftDocumentId)
            .filter { this.shiftOpenedPredicate(it) }
            .flatMap { posShiftDocument ->
                posDriverService.cancel(posPaymentDocument.deviceId,
                    posPaymentDocument.tableOrderDocumentId, posPaymentDocument.id,
                    PosDriverCancel(posPaymentDocument.amount.toDouble(), posPaymentDocument.authorizationCode,
                        posPaymentDocument.rrn))
                    .map(PrintCancelledTicketsAction(deviceDocument, this))
                    .flatMap(UpdateShiftSellCountersMapper(this, posShiftDocument, posPaymentDocument))
            }
    }

    /**
     * The three trailing ids may be null, as in createRefund's fallback, and are passed unchanged
     * to the driver and RefundDocumentSaver. A device without organizationId makes the !! fail
     * inside flatMap, after the driver call.
     */
    internal fun refundOnCurrentShift(deviceDocument: PosDeviceDocument, value: BigDecimal,
                                      authorizationCode: String?, rrn: String?,
                                      tableOrderDocumentId: String?, orderDocumentId: String?,
                                      posPaymentDocumentId: String?): Mono<PosRefundDocument> {
        // The driver refund is issued before the shift is looked up and its refund counter updated.
        return posDriverService.refund(deviceDocument.deviceId, tableOrderDocumentId, posPaymentDocumentId,
            PosDriverRefund(value.toDouble(), authorizationCode, rrn)
        )
            .map(RefundTransactionPrinter(deviceDocument, this))
            .flatMap { transaction ->
                currentPosShift(deviceDocument.deviceId, deviceDocument.organizationId!!)
                    .flatMap(RefundSellCounterUpdater(this, value))
                    .flatMap(RefundDocumentSaver(this, deviceDocument, transaction, value, posPaymentDocumentId,
                        tableOrderDocumentId, orderDocumentId, rrn, authorizationCode))
            }
    }

    /**
     * The newest shift by createTime goes through ClosedShiftReplacer. If no shift exists, a new
     * unsaved document with both times set to now is returned. The Mono.just argument is built
     * eagerly, so currentUserId() and salePlaceId must be non-null even when a stored shift
     * exists.
     */
    fun currentPosShift(deviceId: String, organizationId: Int): Mono<PosShiftDocument> {
        return posShiftDocumentRepository.findFirstByDeviceIdOrderByCreateTimeDesc(deviceId)
            .map(ClosedShiftReplacer(deviceId, this, organizationId))
            .switchIfEmpty(Mono.just(
                PosShiftDocument(
                    deviceId = deviceId, createUserId = applicationState.currentUserId()!!,
                    salePlaceId = applicationState.salePlaceId!!, createTime = LocalDateTime.now(),
                    organizationId = organizationId, lastCloseShiftTime = LocalDateTime.now()
                )
            ))
    }

    /**
     * Fire-and-forget: the caller gets only the Disposable, so errors such as
     * DeviceNotFoundException never reach it.
     */
    fun sendToPrint(printLines: List<List<String>>, deviceId: String) = printing(printLines, deviceId).subscribe()

    /**
     * A device with no kitchen display fails with DeviceNotFoundException. A single record is
     * printed through KitchenDisplayPrinting, while duplicates make printDocumentMapper throw.
     */
    fun printing(printLines: List<List<String>>, deviceId: String): Mono<List<KitchenDisplayDocument>> {
        return kitchenDisplayDocumentRepository.findByNullableDeviceId(deviceId)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .collectList()
            .map { printDocumentMapper(it) }
            .flatMap {
                printLinesOnKitchen(printLines, posShiftManagerService = this, it)
            }
    }
}
