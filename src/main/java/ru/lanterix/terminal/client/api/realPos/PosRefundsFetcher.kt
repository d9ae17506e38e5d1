/*
 * Loads one page of a shift's refunds and returns them as an items map. Repository results go
 * through PosRefundMapper, are gathered by collectList and are then wrapped by
 * PosRefundsItemsMapper.
 */
package ru.lanterix.terminal.client.api.realPos

import org.springframework.data.domain.PageRequest
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosShiftDocument

internal class PosRefundsFetcher(
    private val controller: RealPosDevicesController,
    private val page: Int?,
    private val size: Int?
) : (PosShiftDocument) -> Mono<Map<String, List<PosRefund>>> {
    override fun invoke(document: PosShiftDocument): Mono<Map<String, List<PosRefund>>> {
        return controller
            .posRefundDocumentRepository
            .findByPosShiftDocumentId(
                document.id,
                PageRequest.of(page ?: 0, size ?: 100)
            )
            .map(PosRefundMapper)
            .collectList()
            .map(PosRefundsItemsMapper)
    }
}
