/*
 * Keeps per-shift cash register totals in a stored shift document and writes its OPEN and CLOSE
 * records. Orders are added to the shift's sell, non-fiscal and register counters. Cash-in and
 * cash-out movements adjust the same document, and each change ends in a repository save.
 * openShift starts a new OPEN document from the closing cash of the last CLOSE document.
 * closeShift may first cash out the whole register, then writes a CLOSE document built from the
 * last shift's counters. migrateShiftCounters instead rebuilds the counters by re-adding completed
 * orders and encashment records.
 */
package ru.lanterix.terminal.client

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.EncashmentDocument
import ru.lanterix.terminal.client.database.EncashmentDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.ShiftOtherCounters
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.client.database.ShiftSellCounters
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.requiredNonFiscalCounters
import ru.lanterix.terminal.client.database.requiredRegisterValues
import ru.lanterix.terminal.client.database.requiredSellCounters
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.EncashmentType
import ru.lanterix.terminal.orders.CloseShiftRequest
import ru.lanterix.terminal.orders.EncashmentCounters
import ru.lanterix.terminal.orders.OrderCounters
import ru.lanterix.terminal.orders.OrderStatus
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.orders.fiscalTransactions
import ru.lanterix.terminal.orders.nonfiscalTransactions
import ru.lanterix.terminal.orders.totalBonuses
import ru.lanterix.terminal.orders.totalCard
import ru.lanterix.terminal.orders.totalCash
import ru.lanterix.terminal.orders.totalCredit
import ru.lanterix.terminal.orders.totalPrepaid

/**
 * Spring service whose only state is its repositories. Every counter it changes lives in a
 * ShiftDocument, either loaded by id or passed in, and is persisted with save.
 */
@Service
class ShiftManagerService(
    val shiftDocumentRepository: ShiftDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val encashmentDocumentRepository: EncashmentDocumentRepository
) {

    val log = LoggerFactory.getLogger(ShiftManagerService::class.java.name)

    /**
     * Loads the shift that the table order points to and applies every order document of that
     * table to its counters in memory. It then saves the shift once and emits the same input list.
     * If no shift is found, the Mono fails with ShiftNotFoundDeviceException and nothing is saved.
     */
    fun processOrderInShiftCounter(orderDocuments: List<OrderDocumentV2>, tableOrderDocument: TableOrderDocument): Mono<List<OrderDocumentV2>> {
        // orEmpty replaces a null shiftDocumentId so that findById always gets a non-null
        // argument. switchIfEmpty turns an absent shift into an error instead of an empty result.
        return shiftDocumentRepository.findById(tableOrderDocument.shiftDocumentId.orEmpty())
            .switchIfEmpty(Mono.error(ShiftNotFoundDeviceException()))
            .flatMap { shiftDocument ->
                orderDocuments.forEach { orderDoc ->
                    if (orderDoc.returned) {
                        // A returned document counts only toward totalReturnOrdersNumber and never
                        // toward totalOrdersNumber, so each document lands in exactly one of the
                        // two counts.
                        shiftDocument.requiredRegisterValues.apply {
                            totalReturnOrdersNumber++
                        }
                    }else {
                        shiftDocument.requiredRegisterValues.apply {
                            totalOrdersNumber++
                        }
                    }
                    // The order model is built from the document together with its table order.
                    // Its full payment list, not only the fiscal part, is used to work out the
                    // change.
                    val order = orderDoc.toOrder(tableOrderDocument)
                    // Change is the sum of all payment transactions minus the order total.
                    // Example: a total of 850 paid with 1000 gives a totalChange of 150.
                    val totalPaymentTransaction = order.paymentTransactions.fold(BigDecimal.valueOf(0)) { total, item -> total + item.value }
                    val totalChange = totalPaymentTransaction - order.totalSum
                    // Fiscal transactions go to the sell counters together with the change.
                    // Non-fiscal transactions go to the separate non-fiscal counters, which take
                    // no change.
                    processSellCounters(orderDoc.paymentTransactions.fiscalTransactions, shiftDocument.requiredSellCounters, orderDoc.returned, totalChange)
                    processNonFiscalCounters(orderDoc.paymentTransactions.nonfiscalTransactions, shiftDocument.requiredNonFiscalCounters, orderDoc.returned)
                }
                // There is one save after the loop, so the whole batch reaches storage in a single
                // write. The saved shift is replaced in the output by the original order list.
                shiftDocumentRepository.save(shiftDocument)
                    .map { orderDocuments }
            }
    }

    /**
     * Adds one order's fiscal payments to the sell counters in place; persisting them is left to
     * the caller. Only cash is reduced by totalChange, and card, bonuses, prepaid and credit are
     * added unchanged. Example: cash 1000 with change 150 adds 850 to totalCash and 850 to
     * totalCashInRegister.
     */
    internal fun processSellCounters(paymentTransactions: List<PaymentTransaction>, sellCounters: ShiftSellCounters, isReturned: Boolean, totalChange: BigDecimal){
        // A return puts the same net cash into totalReturnCash and takes it out of
        // totalCashInRegister, so register cash moves opposite to a sale.
        if (isReturned) {
                sellCounters.apply {
                    totalReturnCash = totalReturnCash.add(paymentTransactions.totalCash - totalChange)
                    totalReturnCard = totalReturnCard.add(paymentTransactions.totalCard)
                    totalReturnBonuses = totalReturnBonuses.add(paymentTransactions.totalBonuses)
                    totalReturnPrepaid = totalReturnPrepaid.add(paymentTransactions.totalPrepaid)
                    totalReturnCredit = totalReturnCredit.add(paymentTransactions.totalCredit)
                    // Subtracting here keeps totalCashInRegister a net figure: sales add cash and
                    // refunds remove it.
                    totalCashInRegister = totalCashInRegister - (paymentTransactions.totalCash - totalChange)
            }
        } else {
                sellCounters.apply {
                    totalCash = totalCash.add(paymentTransactions.totalCash - totalChange)
                    totalCard = totalCard.add(paymentTransactions.totalCard)
                    totalBonuses = totalBonuses.add(paymentTransactions.totalBonuses)
                    totalPrepaid = totalPrepaid.add(paymentTransactions.totalPrepaid)
                    totalCredit = totalCredit.add(paymentTransactions.totalCredit)
                    // A sale raises register cash by exactly the amount added to totalCash on this
                    // same pass.
                    totalCashInRegister = totalCashInRegister + (paymentTransactions.totalCash - totalChange)
            }
        }
    }

    /**
     * Works like processSellCounters, but for non-fiscal transactions. There is no change
     * adjustment, no credit total, and totalCashInRegister is never touched, so non-fiscal cash
     * does not enter the register balance.
     */
    internal fun processNonFiscalCounters(paymentTransactions: List<PaymentTransaction>, otherCounters: ShiftOtherCounters, isReturned: Boolean) {
        if (isReturned) {
                otherCounters.apply {
                    totalReturnCash = totalReturnCash.add(paymentTransactions.totalCash)
                    totalReturnCard = totalReturnCard.add(paymentTransactions.totalCard)
                    totalReturnBonuses = totalReturnBonuses.add(paymentTransactions.totalBonuses)
                    totalReturnPrepaid = totalReturnPrepaid.add(paymentTransactions.totalPrepaid)
                }
        } else {
                otherCounters.apply {
                    totalCash = totalCash.add(paymentTransactions.totalCash)
                    totalCard = totalCard.add(paymentTransactions.totalCard)
                    totalBonuses = totalBonuses.add(paymentTransactions.totalBonuses)
                    totalPrepaid = totalPrepaid.add(paymentTransactions.totalPrepaid)
                }
          }
    }

    /**
     * Creates and saves a new OPEN shift document. The closeCashInRegister of the given last
     * register values becomes both openCashInRegister and the starting totalCashInRegister, and
     * the other counters start at zero. A null shiftNumber is stored as null on the document but
     * as 0 in the sell counters.
     */
    fun openShift(
        currentUserId: Int,
        salePlaceId: Int,
        kkmId: String,
        deviceId: String,
        shiftNumber: Int?,
        openedTime: LocalDateTime,
        shiftDeviceType: ShiftDeviceType,
        lastRegisterValues: ShiftRegisterValues
    ): Mono<ShiftDocument> {
        // Example: if the last close left 3200 in the drawer, the new shift opens with
        // openCashInRegister 3200 and totalCashInRegister 3200. Later sales and encashments adjust
        // from that figure.
        return shiftDocumentRepository.save(
            ShiftDocument(
                actionType = ShiftActionType.OPEN,
                createTime = openedTime,
                openUserId = currentUserId,
                kkmId = kkmId,
                deviceId = deviceId,
                deviceType = shiftDeviceType,
                shiftNumber = shiftNumber,
                nullableSalePlaceId = salePlaceId,
                sellCounters = ShiftSellCounters(
                    isShiftOpened = true,
                    shiftNumber = shiftNumber ?: 0,
                    totalCashInRegister = lastRegisterValues.closeCashInRegister
                ),
                nonFiscalCounters = ShiftOtherCounters(),
                writeOffCounters = ShiftOtherCounters(),
                registerValues = ShiftRegisterValues(
                    totalOrdersNumber = 0,
                    totalReturnOrdersNumber = 0,
                    totalCashInChecksNumber = 0,
                    totalCashOutChecksNumber = 0,
                    totalCashOut = BigDecimal.ZERO,
                    totalCashIn = BigDecimal.ZERO,
                    openCashInRegister = lastRegisterValues.closeCashInRegister,
                    closeCashInRegister = BigDecimal.ZERO,
                    closingEncashment = BigDecimal.ZERO,
                    enteredOpenCashInRegister = BigDecimal.ZERO,
                    enteredCloseCashInRegister = BigDecimal.ZERO
                )
        ))
    }

    /**
     * Applies one cash movement to the shift with the given id and saves it. If no document has
     * that id, the Mono completes empty and nothing is saved.
     */
    fun encashmentProcessing(documentShiftId: String, request: Encashment): Mono<ShiftDocument> {
        return shiftDocumentRepository.findById(documentShiftId)
            .flatMap { shiftDocument ->
                val sellCounters = shiftDocument.requiredSellCounters
                when(request.type){
                    // A cash-in always adds the full amount to register cash and to totalCashIn,
                    // and counts one cash-in check.
                    EncashmentType.CASHIN  -> {
                        sellCounters.totalCashInRegister += request.amount
                        shiftDocument.requiredRegisterValues.apply {
                            totalCashInChecksNumber++
                            totalCashIn += request.amount
                        }
                    }
                    EncashmentType.CASHOUT -> {
                        // A cash-out never drives register cash below zero. If the subtraction
                        // would go negative, only the cash actually in the register is recorded.
                        // Example: register 500 and request 700 give totalCashOut +500 and a
                        // register of 0, and the check count still rises by one.
                        if ((sellCounters.totalCashInRegister - request.amount).toDouble() >= 0.0) {
                            sellCounters.totalCashInRegister -= request.amount
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOutChecksNumber++
                                totalCashOut += request.amount
                            }
                        } else {
                            // This reads the register value before the next line sets it to zero.
                            // Swapping the two steps would record a cash-out of zero.
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOut += shiftDocument.requiredSellCounters.totalCashInRegister
                            }
                            shiftDocument.requiredSellCounters.totalCashInRegister = BigDecimal.ZERO
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOutChecksNumber++
                            }
                        }
                    }
                    // CASHOUTAUTO follows the same capped rule as CASHOUT.
                    EncashmentType.CASHOUTAUTO -> {
                        if ((sellCounters.totalCashInRegister - request.amount).toDouble() >= 0.0) {
                            sellCounters.totalCashInRegister -= request.amount
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOutChecksNumber++
                                totalCashOut += request.amount
                            }
                        } else {
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOut += shiftDocument.requiredSellCounters.totalCashInRegister
                            }
                            shiftDocument.requiredSellCounters.totalCashInRegister = BigDecimal.ZERO
                            shiftDocument.requiredRegisterValues.apply {
                                totalCashOutChecksNumber++
                            }
                        }
                    }
                }
                shiftDocumentRepository.save(shiftDocument)
            }
    }
   /**
    * Finds the most recent CLOSE document for the given kkm id, ordered by createTime, and emits
    * its register values. A register that was never closed yields a default ShiftRegisterValues
    * instead of an empty Mono, so callers always receive a value.
    */
   fun getRegisterValuesLastClosedShiftDocument(id: String): Mono<ShiftRegisterValues> {
       return shiftDocumentRepository.findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(id, ShiftActionType.CLOSE)
           .map { it.requiredRegisterValues }
           .switchIfEmpty(Mono.just(ShiftRegisterValues()))
    }


    /**
     * Closes lastShift. When automaticEncashment is true, it first cashes out all register cash;
     * null or false goes straight to the close document. In the automatic path the steps run in
     * order: the encashment record is saved, then the cash-out is applied to the stored shift, and
     * only then is the CLOSE document written. A failure in either earlier step therefore leaves
     * no CLOSE document.
     */
    fun closeShift(
        currentUserId: Int,
        salePlaceId: Int,
        shiftId: String?,
        kkmId: String,
        deviceId: String,
        shiftDeviceType: ShiftDeviceType,
        lastShift: ShiftDocument,
        counters: OrderCounters,
        closedTime: LocalDateTime,
        closedTimeUTC: LocalDateTime,
        automaticEncashment: Boolean? = null
    ): Mono<ShiftDocument> {
        return if (automaticEncashment == true) {
            val encashmentType = EncashmentType.CASHOUTAUTO
            // The amount is the whole totalCashInRegister of lastShift. The !! throws a
            // NullPointerException if lastShift has no sell counters.
            val encashment = Encashment(
                type = encashmentType,
                amount = lastShift.sellCounters!!.totalCashInRegister,
                comment = "Автоматическая инкассация",
                timeEncashment = OffsetDateTime.now(),
                kkmDeviceId = deviceId,
                shiftId = lastShift.shiftId,
                documentShiftId = lastShift.id,
                salePlaceId = salePlaceId,
                emergency = false,
                employeeId = currentUserId
            )
            // These counters change on the in-memory lastShift, which saveCloseShiftDocument reads
            // from. encashmentProcessing separately updates the shift it loads from the repository
            // by id.
            lastShift.requiredRegisterValues.apply {
                totalCashOutChecksNumber++
                totalCashOut += lastShift.sellCounters!!.totalCashInRegister
            }
            encashmentDocumentRepository.save(EncashmentDocument(encashment))
                .flatMap { encashmentDocument ->
                    encashmentProcessing(lastShift.id, encashment)
                        .flatMap {
                            saveCloseShiftDocument(
                                currentUserId,
                                salePlaceId,
                                shiftId,
                                kkmId,
                                deviceId,
                                shiftDeviceType,
                                lastShift,
                                counters,
                                closedTime,
                                closedTimeUTC,
                                automaticEncashment
                            )
                        }
                }
        } else {
            // Without automatic encashment, the register cash stays in the close document's
            // counters.
            saveCloseShiftDocument(
                currentUserId,
                salePlaceId,
                shiftId,
                kkmId,
                deviceId,
                shiftDeviceType,
                lastShift,
                counters,
                closedTime,
                closedTimeUTC,
                automaticEncashment
            )
        }
    }

    /**
     * Builds and saves a CLOSE document from the counters of lastShift; lastShift itself is not
     * saved here. Expected closing cash is open + cash-in - cash-out + cash sales - cash returns.
     * Example: 1000 + 200 - 300 + 5000 - 400 = 5500. With automatic encashment this amount goes to
     * closingEncashment and closeCashInRegister is zero. Otherwise it becomes closeCashInRegister
     * and closingEncashment is carried over.
     */
    fun saveCloseShiftDocument(
        currentUserId: Int,
        salePlaceId: Int,
        shiftId: String?,
        kkmId: String,
        deviceId: String,
        shiftDeviceType: ShiftDeviceType,
        lastShift: ShiftDocument,
        counters: OrderCounters,
        closedTime: LocalDateTime,
        closedTimeUTC: LocalDateTime,
        automaticEncashment: Boolean? = null
    ): Mono<ShiftDocument> {
        // The request takes its sales and encashment figures from lastShift, but totalSum and the
        // bonus totals from the caller's OrderCounters. Its closeCashInRegister always uses the
        // formula, even with automatic encashment. Request fields read through ?. fall back to
        // zero.
        return shiftDocumentRepository.save(ShiftDocument(
                actionType = ShiftActionType.CLOSE,
                closeShiftRequest = CloseShiftRequest(
                    shiftId = shiftId,
                    closeUserId = currentUserId,
                    totalSum = counters.totalSum,
                    totalCash = lastShift.sellCounters?.totalCash ?: BigDecimal.ZERO,
                    totalCard = lastShift.sellCounters?.totalCard ?: BigDecimal.ZERO,
                    totalReturnCash = lastShift.sellCounters?.totalReturnCash ?: BigDecimal.ZERO,
                    totalReturnCard = lastShift.sellCounters?.totalReturnCard ?: BigDecimal.ZERO,
                    closedTime = closedTime,
                    closedTimeUTC = closedTimeUTC,
                    totalCashInChecksNumber = lastShift.requiredRegisterValues.totalCashInChecksNumber,
                    totalCashOutChecksNumber = lastShift.requiredRegisterValues.totalCashOutChecksNumber,
                    totalCashIn = lastShift.requiredRegisterValues.totalCashIn,
                    totalCashOut = lastShift.requiredRegisterValues.totalCashOut,
                    openCashInRegister = lastShift.requiredRegisterValues.openCashInRegister,
                    closeCashInRegister = lastShift.requiredRegisterValues.openCashInRegister + lastShift.requiredRegisterValues.totalCashIn - lastShift.requiredRegisterValues.totalCashOut + lastShift.requiredSellCounters.totalCash - lastShift.requiredSellCounters.totalReturnCash,
                    totalCashInRegister = lastShift.requiredSellCounters.totalCashInRegister,
                    totalOrdersNumber = lastShift.requiredRegisterValues.totalOrdersNumber,
                    totalReturnOrdersNumber = lastShift.requiredRegisterValues.totalReturnOrdersNumber,
                    nonFiscalTotalCard = lastShift.nonFiscalCounters?.totalCard ?: BigDecimal.ZERO,
                    nonFiscalTotalReturnCard = lastShift.nonFiscalCounters?.totalReturnCard ?: BigDecimal.ZERO,
                    nonFiscalTotalCash = lastShift.nonFiscalCounters?.totalCash ?: BigDecimal.ZERO,
                    nonFiscalTotalReturnCash = lastShift.nonFiscalCounters?.totalReturnCash ?: BigDecimal.ZERO,
                    totalBonuses = counters.totalBonuses,
                    totalReturnBonuses = counters.totalReturnBonuses,
                ),
                openUserId = currentUserId,
                kkmId = kkmId,
                deviceId = deviceId,
                deviceType = shiftDeviceType,
                nullableSalePlaceId = salePlaceId,
                sellCounters = lastShift.requiredSellCounters.apply {
                    // isShiftOpened is set to false on the counters stored in the close document.
                    isShiftOpened = false
                    // apply changes lastShift's own sell counters object before it is handed to
                    // the close document. After an automatic encashment, register cash is set to
                    // zero because it was all cashed out.
                    automaticEncashment?.let {
                        if (it) {
                            totalCashInRegister = BigDecimal.ZERO
                        }
                    }
                },
                nonFiscalCounters = lastShift.nonFiscalCounters,
                writeOffCounters = lastShift.writeOffCounters,
                registerValues = ShiftRegisterValues(
                    totalCashOutChecksNumber = lastShift.requiredRegisterValues.totalCashOutChecksNumber,
                    totalCashInChecksNumber = lastShift.requiredRegisterValues.totalCashInChecksNumber,
                    totalCashIn = lastShift.requiredRegisterValues.totalCashIn,
                    totalCashOut = lastShift.requiredRegisterValues.totalCashOut,
                    openCashInRegister = lastShift.requiredRegisterValues.openCashInRegister,
                    closeCashInRegister = if (automaticEncashment == true) BigDecimal.ZERO else lastShift.requiredRegisterValues.openCashInRegister + lastShift.requiredRegisterValues.totalCashIn - lastShift.requiredRegisterValues.totalCashOut + lastShift.requiredSellCounters.totalCash - lastShift.requiredSellCounters.totalReturnCash,
                    closingEncashment = if (automaticEncashment == true) lastShift.requiredRegisterValues.openCashInRegister + lastShift.requiredRegisterValues.totalCashIn - lastShift.requiredRegisterValues.totalCashOut + lastShift.requiredSellCounters.totalCash - lastShift.requiredSellCounters.totalReturnCash else lastShift.requiredRegisterValues.closingEncashment,
                    enteredOpenCashInRegister = BigDecimal.ZERO,
                    enteredCloseCashInRegister = BigDecimal.ZERO,
                    totalOrdersNumber = lastShift.requiredRegisterValues.totalOrdersNumber,
                    totalReturnOrdersNumber = lastShift.requiredRegisterValues.totalReturnOrdersNumber
                )
            ))
    }

    /**
     * Rebuilds every counter of shiftDocument from raw records and saves it. The latest OPEN
     * document found with deviceId as the kkm id provides the shift whose completed orders and
     * encashments are added up again. Both sums run together through zipWith and each falls back
     * to zeroed counters. If no OPEN document exists, the Mono completes empty and shiftDocument
     * is not saved.
     */
    fun migrateShiftCounters(shiftDocument: ShiftDocument, deviceId: String): Mono<ShiftDocument> {
        return shiftDocumentRepository.findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(deviceId, ShiftActionType.OPEN)
            .flatMap { lastOpenDocument ->
                orderCounters(lastOpenDocument.id)
                    .zipWith(encashmentCounters(lastOpenDocument.id))
                    .flatMap { tuple ->
                        val counters = tuple.t1
                        // Register cash is recomputed without any opening balance: cash sales +
                        // cash-in - cash-out - cash returns. Example: 4000 + 500 - 1000 - 200 =
                        // 3300.
                        val eCounters = tuple.t2
                        // Whether the document counts as open comes from its own actionType. For
                        // an OPEN document closeCashInRegister stays zero; otherwise it gets the
                        // recomputed register cash.
                        shiftDocument.apply {
                            sellCounters = ShiftSellCounters(
                                isShiftOpened = (shiftDocument.actionType == ShiftActionType.OPEN),
                                shiftNumber = shiftDocument.shiftNumber ?: 0,
                                totalCashInRegister = (counters.totalCash + eCounters.totalSumIn - eCounters.totalSumOut - counters.totalReturnCash),
                                totalCash = counters.totalCash,
                                totalReturnCash = counters.totalReturnCash,
                                totalCard = counters.totalCard,
                                totalReturnCard = counters.totalReturnCard
                            )
                            // Order bonuses go into the non-fiscal counters here, while cash and
                            // card stay in the sell counters. The write-off counters are reset to
                            // defaults.
                            nonFiscalCounters = ShiftOtherCounters(
                                totalBonuses = counters.totalBonuses,
                                totalReturnBonuses = counters.totalReturnBonuses
                            )
                            writeOffCounters = ShiftOtherCounters()
                            // Opening cash and closingEncashment are set to zero, so a migrated
                            // shift carries no balance over from an earlier shift.
                            registerValues = ShiftRegisterValues(
                                totalOrdersNumber = counters.ordersCount,
                                totalReturnOrdersNumber = counters.returnsCount,
                                totalCashInChecksNumber = eCounters.countIn,
                                totalCashOutChecksNumber = eCounters.countOut,
                                totalCashIn = eCounters.totalSumIn,
                                totalCashOut = eCounters.totalSumOut,
                                openCashInRegister = BigDecimal.ZERO,
                                closeCashInRegister = if ( shiftDocument.actionType == ShiftActionType.OPEN) BigDecimal.ZERO else counters.totalCash + eCounters.totalSumIn - eCounters.totalSumOut - counters.totalReturnCash,
                                enteredOpenCashInRegister = BigDecimal.ZERO,
                                enteredCloseCashInRegister = BigDecimal.ZERO,
                                closingEncashment = BigDecimal.ZERO,
                            )
                        }
                        shiftDocumentRepository.save(shiftDocument)
                    }
        }
    }

    /**
     * Totals every COMPLETED table order of the shift. For each one, its non-removed order
     * documents are combined into one ExtendedOrderModel and reduced to an OrderCounters, and the
     * results are then summed. With no completed orders, the filter drops the empty list and
     * zeroed counters are emitted instead of an empty Mono.
     */
    fun orderCounters(shiftId: String): Mono<OrderCounters> {
        return tableOrderDocumentRepository.findByShiftDocumentIdAndStatus(shiftId, OrderStatus.COMPLETED)
            .flatMap { tod ->
                orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tod.id).collectList()
                    .map {
                        val order = ExtendedOrderModel(tod, it).toOrder()
                        val totalPaymentTransaction = order.paymentTransactions.fold(BigDecimal.valueOf(0)) { total, item -> total + item.value }
                        // Change is computed as in processOrderInShiftCounter and subtracted from
                        // the order's cash.
                        val totalChange = totalPaymentTransaction - order.totalSum
                        // Receipts are split by their returned flag, so one table order can add to
                        // both ordersCount and returnsCount.
                        val totalRetReceipts = order.receipts.count { it.returned }
                        val totalRc = order.receipts.count { !it.returned }
                        // Change is subtracted from return cash only when it is not
                        // BigDecimal.ZERO. Example: return cash 0 with change 150 stays 0 rather
                        // than becoming -150.
                        OrderCounters(
                            totalSum = order.totalSum,
                            totalCash = order.totalCash - totalChange,
                            totalCard = order.totalCard,
                            totalBonuses = order.totalBonuses,
                            totalReturnCash = if (order.totalReturnCash == BigDecimal.ZERO) order.totalReturnCash else order.totalReturnCash - totalChange,
                            totalReturnCard = order.totalReturnCard,
                            totalReturnBonuses = order.totalReturnBonuses,
                            ordersCount = totalRc,
                            returnsCount = totalRetReceipts
                        )
                    }
            }
            .collectList()
            .filter { it.isNotEmpty() }
            .map {
                // Adds the per-order counters together, starting from a fresh OrderCounters with
                // its default values.
                return@map OrderCounters().apply {
                    it.forEach { o ->
                        totalSum = totalSum.add(o.totalSum)
                        totalCash = totalCash.add(o.totalCash)
                        totalCard = totalCard.add(o.totalCard)
                        totalBonuses = totalBonuses.add(o.totalBonuses)
                        totalReturnCash = totalReturnCash.add(o.totalReturnCash)
                        totalReturnCard = totalReturnCard.add(o.totalReturnCard)
                        totalReturnBonuses = totalReturnBonuses.add(o.totalReturnBonuses)
                        returnsCount += o.returnsCount
                        ordersCount += o.ordersCount
                    }
                }
            }
            .switchIfEmpty(Mono.just(OrderCounters()))
    }

    /**
     * Maps each encashment record of the shift to a single-record counter and sums them. Only
     * CASHIN and CASHOUT add amounts and counts; any other type, CASHOUTAUTO included, maps to
     * zeros. With no records, a default EncashmentCounters is emitted.
     */
    fun encashmentCounters(shiftId: String): Mono<EncashmentCounters> {
        return encashmentDocumentRepository.findByDocumentShiftId(shiftId)
            .map {
                // Example: CASHIN 200, CASHOUT 300 and CASHIN 50 give totalSumIn 250, totalSumOut
                // 300, countIn 2 and countOut 1.
                EncashmentCounters(
                    totalSumIn = if (it.type == EncashmentType.CASHIN) {
                        it.amount
                    } else {
                        BigDecimal.ZERO
                    },
                    totalSumOut = if (it.type == EncashmentType.CASHOUT) {
                        it.amount
                    } else {
                        BigDecimal.ZERO
                    },
                    countIn = if (it.type == EncashmentType.CASHIN) {
                        1
                    } else {
                        0
                    },
                    countOut = if (it.type == EncashmentType.CASHOUT) {
                        1
                    } else {
                        0
                    }
                )
            }
            .collectList()
            .filter { it.isNotEmpty() }
            .map {
                // Adds the single-record counters into one EncashmentCounters that starts from its
                // default values.
                return@map EncashmentCounters().apply {
                    it.forEach { e ->
                        totalSumIn = totalSumIn.add(e.totalSumIn)
                        totalSumOut = totalSumOut.add(e.totalSumOut)
                        countIn += e.countIn
                        countOut += e.countOut
                    }
                }
            }
            .switchIfEmpty(Mono.just(EncashmentCounters()))
    }
}
