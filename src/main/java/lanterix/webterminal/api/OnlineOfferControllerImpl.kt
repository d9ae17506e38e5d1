/*
 * Serves online offers under /v1/onlineOffers, either the whole list or one offer by id. Both
 * handlers forward to the online offer controller from ServiceLocator and block until its nullable
 * response arrives.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.OnlineOfferResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.server.protocol.RequestInfo

@RestController("/v1/onlineOffers")
class OnlineOfferControllerImpl {
    var controller = ServiceLocator.onlineOfferController()

    @Produces("application/json")
    @GET
    fun onlineOffers(): OnlineOfferResponse? = controller.onlineOffers().block()

    @Produces("application/json")
    @GET("/{id}")
    fun onlineOffer(requestInfo: RequestInfo): OnlineOfferResponse? = controller.onlineOffer((requestInfo.parameters["param1"]!! as List<String>)[0]).block()
}
