/*
 * Serves nomenclature item sales at /v1/nomenclature/items/sales. The GET handler takes no input,
 * calls sales() on the controller from ServiceLocator and blocks until the response, which may be
 * null, is ready.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.common.NomenclatureItemSalesResponse
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/nomenclature/items/sales")
class NomenclatureItemSalesControllerImpl {
    var controller = ServiceLocator.nomenclatureItemSalesController()

    @Produces("application/json")
    @GET
    fun sales(): NomenclatureItemSalesResponse? = controller.sales().block()
}
