/*
 * Serves GET /paymentTypes. It loads only payment types whose disabled flag is false and maps each
 * one to a PaymentTypeItemClient. It then collects them into one list and pairs it with the sync
 * time stored under "payment_type" in ReplicationService's shared table. An
 * UnauthorizedAccessLevel exception raised by this controller's handlers becomes a 401 response.
 */
package ru.lanterix.terminal.client.api.paymentTypes

import java.time.LocalDateTime

import org.springframework.http.HttpStatus
import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.http.server.reactive.ServerHttpResponse
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.paymentTypes.models.PaymentTypesClientResponse
import ru.lanterix.terminal.client.database.PaymentTypeDocumentRepository

@RestController
@RequestMapping("/paymentTypes")
class PaymentTypesController(val paymentTypeDocumentRepository: PaymentTypeDocumentRepository) {
    @GetMapping
    fun paymentTypes(
        request: ServerHttpRequest
    ): Mono<PaymentTypesClientResponse> {
        // Disabled entries are filtered by the repository query, not in memory. collectList
        // gathers the stream so that one response carries every item, and the list is empty when
        // none match.
        return paymentTypeDocumentRepository.findAllByDisabledIsFalse()
            .map { it.toPaymentTypeItemClient() }
            .collectList()
            .map {
                PaymentTypesClientResponse(
                    it,
                    ReplicationService.syncTimeTable["payment_type"] as LocalDateTime?
                )
            }
    }

    // The response status is set by the annotations above.
    @ExceptionHandler(UnauthorizedAccessLevel::class)
    @ResponseStatus(value = HttpStatus.UNAUTHORIZED, reason = "Unauthorized")
    fun handleUnauthorized(response: ServerHttpResponse) {
    }
}
