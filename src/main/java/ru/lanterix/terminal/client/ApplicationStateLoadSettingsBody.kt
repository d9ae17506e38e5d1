/*
 * Applies data corrections to local documents when settings load, each as a separate reactive
 * chain started with subscribe and never awaited. Ownerless dishes and modifier links are deleted,
 * recent shifts get a sale place, KDS ids are rewritten to device ids across several documents,
 * and shift counters are migrated. The function returns before these writes finish, and they run
 * in no set order.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ShiftActionType

internal suspend fun ApplicationState.loadSettingsBody(appSettDoc : ApplicationSettingsDocument) : ApplicationSettingsDocument {

    // Null and zero organization ids both count as missing, so both are purged.
    dishDocumentRepository.deleteByOrganizationId(null).subscribe()
    dishDocumentRepository.deleteByOrganizationId(0).subscribe()

    modifierLinkDocumentRepository.deleteByOrganizationId(null).subscribe()
    // Links with a null organization, or with a null or zero cooking place, are removed.
    modifierLinkDocumentRepository.deleteByCookingPlaceId(null).subscribe()
    modifierLinkDocumentRepository.deleteByCookingPlaceId(0).subscribe()

    // Only shifts from the last two months with no sale place are touched; each gets the current
    // salePlaceId, and all are saved in one batch.
    shiftDocumentRepository.findByNullableSalePlaceIdAndCreateTimeAfter(
        null,
        LocalDateTime.now().minusMonths(2)
    ).map {
        shiftDocument ->
        shiftDocument.salePlaceId = salePlaceId
        shiftDocument
    }
        .collectList()
        .flatMap { shiftDocumentRepository.saveAll(it).then() }
        .subscribe()

    // Ids of shifts opened in the last two days go to the payment service, and the ids of the
    // summaries it returns are saved back.
    shiftDocumentRepository.findByActionTypeAndCreateTimeAfterOrderByCreateTimeDesc(
        ShiftActionType.OPEN,
        LocalDateTime.now().minusDays(2)
    ).map {
        shiftDocument ->
        shiftDocument.id
    }
        .collectList()
        .flatMapMany { shiftIds -> paymentService.getShiftSummaryData(shiftIds) }
        .map { it.id }
        .collectList()
        .flatMap { paymentService.saveShiftSummaryData(it) }
        .subscribe()

    // KDS documents without a device id are re-saved, and the saved results form the lookup list
    // used below.
    kitchenDisplayDocumentRepository.findByNullableDeviceId(null)
        .flatMap { kitchenDisplayDocumentRepository.save(it) }
        .collectList()
        .flatMap { listKdsDevices ->
            if(appSettDoc.courierDeviceId != null) {
                // Here the setting holds a KDS document id, which a matching KDS replaces with its
                // deviceId. For example, courierDeviceId 5 on a KDS with id 5 and deviceId 12
                // becomes 12; an id with no match stays as it is.
                val kds = listKdsDevices.firstOrNull { it.id == appSettDoc.courierDeviceId }
                if(kds != null) {
                    appSettDoc.courierDeviceId = kds.deviceId
                }
            }
            if(appSettDoc.preorderDeviceId != null) {
                val kds = listKdsDevices.firstOrNull { it.id == appSettDoc.preorderDeviceId }
                if(kds != null) {
                    appSettDoc.preorderDeviceId = kds.deviceId
                }
            }

            // replace the stored KDS ids with their device ids
            applicationSettingsDocumentRepository.save(appSettDoc)
                .then(
                    virtualKkmDeviceDocumentRepository.findByKdsIdIsNotNull()
                        .mapNotNull { kkmDoc ->
                            listKdsDevices.firstOrNull { it.id == kkmDoc.kdsId!! }?.let { kds ->
                                kkmDoc.kdsId = kds.deviceId
                                // The KKM record is changed in place. A kdsId matching no listed
                                // KDS gives null, which mapNotNull drops, and each then step waits
                                // for the step before it.
                                kkmDoc
                            }
                        }
                        .flatMap { virtualKkmDeviceDocumentRepository.save(it) }
                        .collectList()
                )
                .then(
                    virtualPosDeviceDocumentRepository.findByKdsIdIsNotNull()
                        .mapNotNull {
                            // POS documents are copied with the new kdsId instead of being changed
                            // in place.
                            listKdsDevices.firstOrNull { kds -> kds.id == it.kdsId!! }?.let { kds ->
                                it.copy(kdsId = kds.deviceId)
                            }
                        }
                        .flatMap { virtualPosDeviceDocumentRepository.save(it) }
                        .collectList()
                )
                .then(
                    cookingPlaceDocumentRepository.findByKdsIdIsNotNull()
                        .mapNotNull { cookingPlace ->
                            listKdsDevices.firstOrNull { it.id == cookingPlace.kdsId!! }?.let { kds ->
                                cookingPlace.kdsId = kds.deviceId
                                cookingPlace
                            }
                        }
                        .flatMap { cookingPlaceDocumentRepository.save(it) }
                        .collectList()
                )

        }
        .subscribe()

    // For each active device only its latest shift is checked, and counters are migrated only when
    // that shift has no sellCounters.
    deviceDocumentRepository.findByDeletedIsFalse()
        .flatMap { device ->
            shiftDocumentRepository.findFirstByKkmIdOrderByCreateTimeDesc(device.id)
                .filter { shift ->
                    shift.sellCounters == null
                }
                .flatMap { shift ->
                    shiftManagerService.migrateShiftCounters(shift, device.id)
                }
                .then()
        }
        .subscribe()

    // Every non-deleted virtual KKM device is written back unchanged.
    virtualKkmDeviceDocumentRepository.findByDeletedIsFalse()
        .flatMap {
            virtualKkmDeviceDocumentRepository.save(it)
        }
        .subscribe()

    // The courier and preorder ids on this object may still be rewritten by the KDS chain after it
    // is returned.
    return appSettDoc
}
