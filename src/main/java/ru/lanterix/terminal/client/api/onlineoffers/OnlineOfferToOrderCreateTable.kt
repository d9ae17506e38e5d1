/*
 * Builds a table order from values captured at construction and saves it through the service's
 * table order repository, returning the saved order as a Mono.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.TerminalDeviceShift
import ru.lanterix.terminal.orders.OnlineOfferRequest

/**
 * Every argument is passed unchanged to service.tableOrderDocument, and kkmId and
 * kkmManufacturerDeviceId may be null.
 */
internal class OnlineOfferToOrderCreateTable(
    private val service: OnlineOfferService,
    private val settings: ApplicationSettingsDocument,
    private val organization: OrganizationDocument,
    private val terminalShift: TerminalDeviceShift,
    private val convertedOnlineOffer: OnlineOfferConverterItem,
    private val kkmId: String?,
    private val kkmManufacturerDeviceId: String?,
    private val onlineOfferRequest: OnlineOfferRequest
) : Function1<OnlineOfferDocument, Mono<TableOrderDocument>> {
    /**
     * The incoming document is ignored: the order is built only from the captured converted offer
     * and request, so invoke only orders the save after an upstream step emits.
     */
    override fun invoke(document: OnlineOfferDocument): Mono<TableOrderDocument> {
        return service.tableOrderDocumentRepository.save(
            service.tableOrderDocument(
                settings,
                organization,
                terminalShift,
                convertedOnlineOffer,
                kkmId,
                kkmManufacturerDeviceId,
                onlineOfferRequest
            )
        )
    }
}
