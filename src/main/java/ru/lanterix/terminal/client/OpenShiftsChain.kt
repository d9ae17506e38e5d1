/*
 * Opens shifts on the back office for a batch of local shift documents, then writes the returned
 * shift identifiers into related local records. The request and response mapping run once for the
 * whole batch. Each later stage restarts from the input list and ends in collectList, so table
 * orders, encashments, real KKM device references and the final saver run one stage after another.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.OpenShiftsRequest

class OpenShiftsChain(
    private val service: ReplicationService
) : (List<ShiftDocument>) -> Publisher<out ShiftDocument> {
    override fun invoke(documents: List<ShiftDocument>): Publisher<out ShiftDocument> {
        return documents.run {
            service.backofficeWebClientService.openShifts(OpenShiftsRequest(map { it.toOpenShiftRequestItem() }))
        }.map(OpenShiftsResponseMapper(documents)).flatMap { filledShifts ->
            // the device of the most recently created shift is updated
            filledShifts.maxByOrNull { it.createTime }!!.run {
                when (deviceType) {
                    ShiftDeviceType.VIRTUAL -> {
                        // If no device document exists for kkmId, the Mono completes empty and
                        // flatMapMany emits nothing, so no later stage runs.
                        service.virtualKkmDeviceDocumentRepository.findById(kkmId).flatMap { kkmDocument ->
                            service.virtualKkmDeviceDocumentRepository.save(kkmDocument.apply {
                                // this@run is needed because inside apply a bare shiftId would
                                // resolve to the device document's own property.
                                shiftId = this@run.shiftId
                                shiftNumber = this@run.shiftNumber
                            })
                        }
                    }
                    ShiftDeviceType.REAL -> {
                        service.realKkmDeviceDocumentRepository.findById(kkmId).flatMap { kkmDocument ->
                            shiftId = shiftId
                            shiftNumber = shiftNumber!!
                            service.realKkmDeviceDocumentRepository.save(kkmDocument)
                        }
                    }
                }
            }
        }.flatMapMany {
            Flux.fromIterable(documents)
        }.flatMap { openedShift ->
            service.tableOrderDocumentRepository.findByShiftDocumentIdAndShiftIdIsNull(openedShift.id).flatMap {
                service.tableOrderDocumentRepository.save(it.apply {
                    shiftId = openedShift.shiftId
                })
            }
        }.collectList().flatMapMany {
            Flux.fromIterable(documents)
        }.flatMap { openedShift ->
            service.encashmentDocumentRepository.findByDocumentShiftIdAndReplicationStatus(
                openedShift.id, ReplicationStatus.NEW
            ).flatMap {
                service.encashmentDocumentRepository.save(it.apply {
                    // Throws and errors the whole chain if this document still has no shiftId
                    // here.
                    shiftId = openedShift.shiftId!!
                })
            }
        }.collectList().flatMapMany {
            Flux.fromIterable(documents)
        }.flatMap { openedShift ->
            service.realKkmDeviceDocumentRepository.findByShiftIsNotNullAndShiftDocumentShiftId(openedShift.id).flatMap {
                service.realKkmDeviceDocumentRepository.save(it.apply {
                    shift!!.shiftId = openedShift.shiftId!!
                })
            }
        }.collectList().flatMapMany {
            Flux.fromIterable(documents)
        }.flatMap(ShiftMarkSyncedSaver(service))
    }
}
