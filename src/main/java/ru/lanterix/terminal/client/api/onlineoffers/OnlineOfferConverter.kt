package ru.lanterix.terminal.client.api.onlineoffers

import java.math.BigDecimal

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.treeToValue
import lanterix.webterminal.JsonObjectMapper
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono

/**
 * Reads an online offer's data (JSON) into the order it describes. Data that is not JSON, or not
 * an order, fails with OnlineOfferHasInvalidFormatException.
 */
@Service
class OnlineOfferConverter {
    private val objectMapper = JsonObjectMapper().mapper()

    fun getOrderTree(data: String): Mono<JsonNode> =
        Mono.fromCallable { objectMapper.readTree(data) }
            .onErrorMap { OnlineOfferHasInvalidFormatException() }

    /**
     * The offer document's stored delivery amount replaces the one in the data.
     */
    fun onlineOrderToOrder(tree: JsonNode, deliveryAmount: BigDecimal?): Mono<OnlineOfferConverterItem> =
        Mono.fromCallable { objectMapper.treeToValue<OnlineOfferConverterItem>(tree).copy(deliveryAmount = deliveryAmount) }
            .onErrorMap { OnlineOfferHasInvalidFormatException() }
}
