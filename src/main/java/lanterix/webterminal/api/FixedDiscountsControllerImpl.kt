/*
 * Serves GET /v1/fixedDiscounts by passing FixedDiscountController a ServerHttpRequest built from
 * the constant path /v1/fixedDiscounts, not from the incoming request, then blocking until the
 * DiscountsResponse is available; this class has no exception handler.
 */
package lanterix.webterminal.api

import org.springframework.http.server.reactive.ServerHttpRequest
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.discounts.FixedDiscountController
import ru.lanterix.terminal.common.DiscountsResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/fixedDiscounts")
class FixedDiscountsControllerImpl {

    var controller: FixedDiscountController = ServiceLocator.fixedDiscountController()

    @GET
    @Produces("application/json")
    fun fixedDiscounts(): DiscountsResponse {
        return controller.fixedDiscounts(ServerHttpRequest("/v1/fixedDiscounts")).block()
    }
}
