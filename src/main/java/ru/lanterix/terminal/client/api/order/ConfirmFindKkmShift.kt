/*
 * Supplies the fallback lookup for a table order whose KKM id matches no virtual device. It loads
 * the regular device and hands it to ConfirmKkmShiftCounters, which fills the shared shift holders
 * and returns the table order.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.DeviceStatus

internal class ConfirmFindKkmShift(
    private val owner: OrdersControllerV2, private val tableOrder: TableOrderDocument,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>
) :
    () -> Mono<out TableOrderDocument> {

    override fun invoke(): Mono<out TableOrderDocument> {
        // Only an ACTIVE, enabled device matches; if none does, the chain fails with
        // UnknownDeviceException instead of completing empty.
        return owner.deviceDocumentRepository
            .findByIdAndStatusAndEnabledIsTrue(id = tableOrder.kkmId!!, status = DeviceStatus.ACTIVE)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .map(ConfirmKkmShiftCounters(lastShiftIdCounter, lastShiftDocumentIdCounter, tableOrder))
    }

}
