/*
 * Keeps one POS driver per device id, builds it on first use from the stored device document's
 * type and address, and sends report, payment, refund and cancel requests to it as Reactor Monos
 * that run the driver's suspending calls inside coroutines. Every operation goes through
 * getDriver. Calling remove disconnects a cached driver, so the next call rebuilds it. Payment,
 * refund and cancel record an unresolved task under the device id before calling the driver,
 * update it from the driver's status callbacks, and drop it on success. On a CommonException or
 * PosDriverException the task stays with the error attached, readable through getUnresolvedTask
 * until removeUnresolvedTask clears it.
 */
package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.reactor.mono

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.database.PosDeviceDocumentRepository
import ru.lanterix.terminal.client.database.enums.PosDeviceType
import ru.lanterix.terminal.pos.driver.FullReportPosDriver
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.driver.RequestStatusPosDriver
import ru.lanterix.terminal.pos.driver.payload.PosDriverCancel
import ru.lanterix.terminal.pos.driver.payload.PosDriverDeviceInfo
import ru.lanterix.terminal.pos.driver.payload.PosDriverPayment
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines
import ru.lanterix.terminal.pos.driver.payload.PosDriverRefund
import ru.lanterix.terminal.pos.eftpos.EftposPosDriver
import ru.lanterix.terminal.pos.inpas.InpasPosDriver
import ru.lanterix.terminal.pos.ttk.TtkPosDriver

@Service
class PosDriverService(
    private val deviceDocumentRepository: PosDeviceDocumentRepository,
) {

    /**
     * Cache of drivers keyed by device id, filled by getDriver and cleared per device by remove.
     */
    private val drivers = LinkedHashMap<String, PosDriver>()

    /**
     * Holds one task per device id, so a new payment, refund or cancel on the same device
     * overwrites the previous entry.
     */
    internal val unresolvedTasks = LinkedHashMap<String, RealPosDeviceUnresolvedTask>()

    fun getUnresolvedTask(deviceId: String) = unresolvedTasks[deviceId]

    fun removeUnresolvedTask(deviceId: String) = unresolvedTasks.remove(deviceId)

    /**
     * Checks only the cache, so this is false until getDriver has loaded the device, even if its
     * type would support the operation.
     */
    fun availableXFullReport(deviceId: String) = drivers[deviceId] is FullReportPosDriver

    fun availableRequestStatus(deviceId: String) = drivers[deviceId] is RequestStatusPosDriver

    /**
     * On a cache miss the driver is created in the map step, so nothing is built until the Mono is
     * subscribed. On a hit the cached driver is emitted at once.
     */
    fun getDriver(deviceId: String): Mono<PosDriver> {
        if (!drivers.containsKey(deviceId)) {
            return deviceDocumentRepository.findByDeviceId(deviceId)
                // Отправка ошибки, если устройство не найдено
                .switchIfEmpty(Mono.error(UnknownPosDeviceException()))
                .map {
                    // Because the when is an expression it must be exhaustive, so a new
                    // PosDeviceType value needs its own branch here.
                    val driver: PosDriver = when (it.type) {
                        PosDeviceType.TTK -> TtkPosDriver(it.deviceAddress.ip, it.deviceAddress.port)
                        PosDeviceType.INPAS -> InpasPosDriver(it.deviceAddress.ip, it.deviceAddress.port)
                        PosDeviceType.EFTPOS -> EftposPosDriver(it.deviceAddress.ip, it.deviceAddress.port)
                    }
                    drivers[it.deviceId] = driver
                    driver
                }
        }
        // Only reached when the key is present, so the !! relies on the containsKey check above.
        return Mono.just(drivers[deviceId]!!)
    }

    /**
     * Emits empty when no driver is cached. Otherwise it disconnects the driver, and the next
     * getDriver builds a new one from the repository.
     */
    fun remove(deviceId: String) = mono {
        val posDriver = drivers.remove(deviceId) ?: return@mono null

        posDriver.disconnect()
    }

    fun deviceInfo(deviceId: String): Mono<PosDriverDeviceInfo> = getDriver(deviceId)
        .flatMap {
            mono {
                it.deviceInfo()
            }
        }

    fun xReport(deviceId: String): Mono<PosDriverPrintLines> = getDriver(deviceId)
        .flatMap {
            mono {
                // The empty lambda ignores the driver's status callbacks, unlike payment, which
                // forwards them to the task.
                it.xReport { }
            }
        }

    fun zReport(deviceId: String): Mono<PosDriverPrintLines> = getDriver(deviceId)
        .flatMap {
            mono {
                it.zReport { }
            }
        }

    fun payment(deviceId: String, tableOrderDocumentId: String, payment: PosDriverPayment): Mono<PosDriverPaymentTransaction> = getDriver(deviceId)
        .flatMap { posDriver ->
            mono {
                // Registered before the driver call so getUnresolvedTask can read it while the
                // terminal is still working.
                unresolvedTasks[deviceId] = RealPosDeviceUnresolvedTask(
                    mission = RealPosDeviceUnresolvedTaskMission.PAYMENT,
                    amount = payment.amount.toBigDecimal(),
                    orderId = tableOrderDocumentId
                )
                // Each non-empty status replaces the task's statusText, and an empty one sets it
                // to null. The ?.let skips the update once the task has been removed.
                posDriver.payment(payment) { status ->
                    unresolvedTasks[deviceId]?.let { it.statusText = status.takeIf { it.isNotEmpty() } }
                }.also {
                    // Runs only when the driver returns normally. If it throws, doOnError keeps
                    // the task and attaches the error map for a CommonException or
                    // PosDriverException, and drops the task for any other error.
                    unresolvedTasks.remove(deviceId)
                }
            }
        }
        .doOnError { e ->
            if (e is CommonException) unresolvedTasks[deviceId]?.let { it.error = e.toMap() }
            else if (e is PosDriverException) unresolvedTasks[deviceId]?.let { it.error = e.toFrontException().toMap() }
            else unresolvedTasks.remove(deviceId)
        }

    fun refund(deviceId: String, tableOrderDocumentId: String?, posPaymentDocumentId: String?, refund: PosDriverRefund): Mono<PosDriverPaymentTransaction> = getDriver(deviceId)
        .flatMap { posDriver ->
            mono {
                // Same flow as payment, but it also records posPaymentDocumentId,
                // authorizationCode and rrn, and the order id may be null.
                unresolvedTasks[deviceId] = RealPosDeviceUnresolvedTask(
                    mission = RealPosDeviceUnresolvedTaskMission.REFUND,
                    amount = refund.amount.toBigDecimal(),
                    orderId = tableOrderDocumentId,
                    posPaymentDocumentId = posPaymentDocumentId,
                    authorizationCode = refund.authorizationCode,
                    rrn = refund.rrn,
                )
                posDriver.refund(refund) { status ->
                    unresolvedTasks[deviceId]?.let { it.statusText = status.takeIf { it.isNotEmpty() } }
                }.also {
                    unresolvedTasks.remove(deviceId)
                }
            }
        }
        .doOnError { e ->
            if (e is CommonException) unresolvedTasks[deviceId]?.let { it.error = e.toMap() }
            else if (e is PosDriverException) unresolvedTasks[deviceId]?.let { it.error = e.toFrontException().toMap() }
            else unresolvedTasks.remove(deviceId)
        }

    fun cancel(deviceId: String, tableOrderDocumentId: String?, posPaymentDocumentId: String?, cancel: PosDriverCancel): Mono<PosDriverPrintLines> = getDriver(deviceId)
        .flatMap { posDriver ->
            mono {
                // Task handling matches payment, but the mission is CANCEL_PAYMENT and the result
                // is print lines rather than a transaction.
                unresolvedTasks[deviceId] = RealPosDeviceUnresolvedTask(
                    mission = RealPosDeviceUnresolvedTaskMission.CANCEL_PAYMENT,
                    amount = cancel.amount.toBigDecimal(),
                    orderId = tableOrderDocumentId,
                    posPaymentDocumentId = posPaymentDocumentId,
                    authorizationCode = cancel.authorizationCode,
                    rrn = cancel.rrn,
                )
                posDriver.cancel(cancel) { status ->
                    unresolvedTasks[deviceId]?.let { it.statusText = status.takeIf { it.isNotEmpty() } }
                }.also {
                    unresolvedTasks.remove(deviceId)
                }
            }
        }
        .doOnError { e ->
            if (e is CommonException) unresolvedTasks[deviceId]?.let { it.error = e.toMap() }
            else if (e is PosDriverException) unresolvedTasks[deviceId]?.let { it.error = e.toFrontException().toMap() }
            else unresolvedTasks.remove(deviceId)
        }

    fun xFullReport(deviceId: String): Mono<PosDriverPrintLines> = getDriver(deviceId)
        .mapNotNull<FullReportPosDriver> { posDriver -> posDriver as? FullReportPosDriver }
        .flatMap {
            mono {
                it.xFullReport { }
            }
        }

    fun requestStatus(deviceId: String, requestId: Int): Mono<PosDriverPaymentTransaction> = getDriver(deviceId)
        .mapNotNull<RequestStatusPosDriver> { posDriver -> posDriver as? RequestStatusPosDriver }
        .flatMap {
            mono {
                // The requestId goes straight to the driver, and its status callbacks are ignored.
                it.requestStatus(requestId) { }
            }
        }
}
