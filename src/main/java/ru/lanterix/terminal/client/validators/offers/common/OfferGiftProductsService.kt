/*
 * Checks through the dish repository whether an offer's gift filters can reach any priced product.
 * Three queries, by ids, group paths and tag paths, run one after another, and each stage's
 * Boolean is folded into the next.
 */
package ru.lanterix.terminal.client.validators.offers.common

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.common.DishesFilters

@Service
class OfferGiftProductsService(private val dishDocumentRepository: DishDocumentRepository) {
    /**
     * Only non-deleted, discountable dishes with a positive price count. An empty filter list
     * passes only if the previous stage passed, so all three lists empty gives true. A found group
     * match passes that stage even if the id stage failed.
     */
    fun doesGiftProductsExists(dishesFilters: DishesFilters): Mono<Boolean> =
        dishDocumentRepository.findByIdInAndDeletedIsFalseAndExcludeDiscountIsFalse(dishesFilters.dishesIds)
            .filter { it.price.signum() > 0 }
            .collectList()
            .map { it.isNotEmpty() || dishesFilters.dishesIds.isEmpty() }
            .flatMap { dishesIdFound ->
                dishDocumentRepository.findByPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(dishesFilters.groupsIds)
                    .filter { it.price.signum() > 0 }
                    .collectList()
                    .map { it.isNotEmpty() || (dishesFilters.groupsIds.isEmpty() && dishesIdFound) }
            }
            .flatMap { dishWithGroupIdsFound ->
                dishDocumentRepository.findByTagPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(dishesFilters.tagsIds)
                    .filter { it.price.signum() > 0 }
                    .collectList()
                    .map { it.isNotEmpty() || (dishesFilters.tagsIds.isEmpty() && dishWithGroupIdsFound) }
            }
}
