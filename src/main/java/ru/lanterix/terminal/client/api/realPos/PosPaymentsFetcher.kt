/*
 * Loads one page of a shift's payments and returns them as an items map. Repository results go
 * through PosPaymentMapper, are gathered by collectList and are then wrapped by
 * PosPaymentsItemsMapper.
 */
package ru.lanterix.terminal.client.api.realPos

import org.springframework.data.domain.PageRequest
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosShiftDocument

internal class PosPaymentsFetcher(
    private val controller: RealPosDevicesController,
    private val page: Int?,
    private val size: Int?
) : (PosShiftDocument) -> Mono<Map<String, List<PosPayment>>> {
    override fun invoke(document: PosShiftDocument): Mono<Map<String, List<PosPayment>>> {
        return controller
            .posPaymentDocumentRepository
            .findByPosShiftDocumentId(
                document.id,
                PageRequest.of(page ?: 0, size ?: 100)
            )
            .map(PosPaymentMapper)
            .collectList()
            .map(PosPaymentsItemsMapper)
    }
}
