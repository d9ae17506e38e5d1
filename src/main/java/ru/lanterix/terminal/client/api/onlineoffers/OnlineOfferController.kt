/*
 * Serves online offers over HTTP under /onlineOffers, handing each request straight to
 * OnlineOfferService and returning its reactive result unchanged.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.OnlineOfferResponse

@RestController
@RequestMapping("/onlineOffers")
class OnlineOfferController(val onlineOfferService: OnlineOfferService) {

    @GetMapping
    fun onlineOffers(): Mono<OnlineOfferResponse> = onlineOfferService.onlineOffers()

    /**
     * The id path segment reaches the service as a raw string, with no checks in this controller.
     */
    @GetMapping("/{id}")
    fun onlineOffer(@PathVariable id: String): Mono<OnlineOfferResponse> {
        return onlineOfferService.onlineOffer(id)
    }

}
