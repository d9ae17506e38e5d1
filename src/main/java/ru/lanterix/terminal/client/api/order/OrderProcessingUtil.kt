/*
 * Merges the per-guest sub-orders of a table order into one collapsed order document, undoes that
 * merge, and applies auto-applying discounts, all as Reactor Mono pipelines over reactive
 * repositories. Collapsing marks the single-guest documents removed and saves a combined one built
 * by OrderDocumentV2.collapseOrders. Rollback marks the combined document removed and sets removed
 * back to false on the single-guest documents. tryCancelPreorder builds on rollback, and the
 * discount method saves the table order before the sub-orders.
 */
package ru.lanterix.terminal.client.api.order

import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.api.discounts.DiscountService
import ru.lanterix.terminal.client.api.order.exceptions.ProcessOrderException
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.orders.PreorderInfoStatus

@Service
class OrderProcessingUtil(
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val preorderInfoDocumentRepository: PreorderInfoDocumentRepository,
    val discountService: DiscountService,
    val tableOrderDocumentRepository : TableOrderDocumentRepository
) {

  fun verifyAndCollapseOrderDocuments(tableOrderDocumentId: String, guestIdxes: List<Int>): Mono<OrderDocumentV2> {
    // Guest indexes are sorted so that any order of the same guests finds the same collapsed
    // document.
    val findCollapsedOrderDocument = orderDocumentV2Repository
      .findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(tableOrderDocumentId, guestIdxes.sorted())

    // Each guest is looked up alone. flatMap may collect the results in a different order from
    // guestIdxes.
    val validationAndFindingSubOrdersOnGuestIdxes = guestIdxes
      .toFlux()
      .flatMap { orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(tableOrderDocumentId, listOf(it)) }
      .collectList()
      .flatMap {
        // Every guest must have its own document. For guests [1,2,3] with only two found, the call
        // fails with UnknownOrderException.
        if (it.isEmpty() || it.size != guestIdxes.size) {
          Mono.error(UnknownOrderException())
        } else if (it.any { subOrder -> !subOrder.updatable } || it.any{ subOrder -> subOrder.paymentTransactions.isNotEmpty() }) {
          Mono.error(ProcessOrderException())
        } else Mono.just(it)
      }

    // An existing collapsed document is returned as is, and validation only runs when none is
    // found. For a single guest, the filter empties the pipeline and the fallback returns that
    // guest's document unchanged.
    return findCollapsedOrderDocument.switchIfEmpty(
      validationAndFindingSubOrdersOnGuestIdxes.flatMap { subOrders ->
        Mono.just(subOrders)
          .filter {
            (subOrders.size > 1) }
          .flatMap {
            // The sub-orders are saved as removed before the merged document is saved.
            subOrders.map { it.removed = true; it }
              .let { orderDocumentV2Repository.saveAll(it) }
              .collectList()
          }
          .flatMap {
            orderDocumentV2Repository.save(OrderDocumentV2.collapseOrders(subOrders))
          }
          .switchIfEmpty(
            Mono.just(subOrders.first())
          )
      }
    )
  }

  fun rollbackCollapseOrderDocuments(orderDocumentV2Id : String): Mono<List<OrderDocumentV2>> {
    // This Mono feeds checkTransactions, so each call subscribes to it once.
    val findOrderDocumentById =  orderDocumentV2Repository.findById(orderDocumentV2Id)
        .switchIfEmpty(Mono.error(UnknownOrderException()))

    // A document with payments is left alone and fails with ProcessOrderException.
    val checkTransactions = findOrderDocumentById
        .filter {
          it.paymentTransactions.isEmpty()
        }
        .switchIfEmpty(Mono.error(ProcessOrderException()))

    // Only documents covering more than one guest are split. Otherwise, or when no removed
    // single-guest document is found, the result is a list holding just this document.
    return checkTransactions.flatMap {orderDocument ->
      return@flatMap Mono.just(orderDocument)
          .filter { it.guestIdxes.size > 1 }
          .flatMap {
            it.removed = true
            orderDocumentV2Repository.save(it)
          }
          .flatMapMany { it.guestIdxes.toFlux() }
          .flatMap {
            // Guests without a removed single-guest document are skipped.
            orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedTrue(orderDocument.tableOrderDocumentId, listOf(it))
          }
          .flatMap {
            it.removed = false
            orderDocumentV2Repository.save(it)
          }
          .collectList()
          .filter { it.isNotEmpty() }
          .switchIfEmpty(Mono.just(listOf(orderDocument)))
    }
  }

  fun tryCancelPreorder(
    preoderDocument : PreorderDocument,
    orderDocumentV2 : OrderDocumentV2,
    currentUserId : Int?
  ) : Mono<List<OrderDocumentV2>>{
    // The check is on the order's payments, not the preorder's. If the order has any, the original
    // document is returned untouched.
    return Mono.just(preoderDocument)
      .filter { orderDocumentV2.paymentTransactions.isEmpty() }
      .flatMap {
        // Only a fictitious Created preorder is cancelled here. A non-fictitious Created preorder
        // is dropped by the later status filter, so no rollback happens and the original document
        // is returned.
        when(it.status) {
          PreorderInfoStatus.Created ->
            if (it.fictitious) {
              it.status = PreorderInfoStatus.Cancelled
              it.cancellationReason = "удаление последней транзакции."
              it.replicationStatus = ReplicationStatus.NEW

              it.cancellerId = currentUserId

              preorderInfoDocumentRepository.save(it)
            }
            else {
              Mono.just(it)
            }

          else -> Mono.just(it)
        }
      }
      .filter { it.status != PreorderInfoStatus.Created }
      .flatMap { rollbackCollapseOrderDocuments(orderDocumentV2.id) }
      .flatMap {
        // Restored sub-orders are made updatable again and saved.
        it.map { subOrder -> subOrder.updatable = true; subOrder }
        .let { orderDocumentV2Repository.saveAll(it).collectList() }
      }
      .switchIfEmpty(Mono.just(listOf(orderDocumentV2)))
  }

  fun returnOrderAndProcessAutoApplyingDiscounts(
    tableOrderDocument: TableOrderDocument
  ) : Mono<ExtendedOrderModel> {

    // When no sub-order passes the preorder filter, discounts are skipped and the loaded list is
    // returned.
    val findSubOrdersOnTableOrderDocumentId = orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id).collectList()
      .flatMap {orderDocumentsV2 ->
        orderDocumentsV2.toFlux()
          .filterWhen {
            // Sub-orders that still have a Created preorder are excluded from discounting.
            preorderInfoDocumentRepository
              .existsBySubOrderIdAndStatus(it.id, PreorderInfoStatus.Created)
              .map { !it }
          }
          .collectList()
          .filter { it.isNotEmpty() }
          .flatMap { discountService.processAutoApplyingDiscounts(tableOrderDocument, it)}
          .flatMap { updatedOrderDocuments ->
            tableOrderDocumentRepository.save(tableOrderDocument)
              .flatMap { orderDocumentV2Repository.saveAll(updatedOrderDocuments).collectList() }
          }
          .map { orderDocumentsV2 }
          .switchIfEmpty(
            Mono.just(orderDocumentsV2)
          )
      }

    // The model wraps the list as first loaded, not the copies returned by saveAll.
    return findSubOrdersOnTableOrderDocumentId
      .map { ExtendedOrderModel(tableOrderDocument, it)  }

  }
}
