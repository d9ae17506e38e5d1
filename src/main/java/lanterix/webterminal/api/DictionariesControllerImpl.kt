/*
 * Serves GET /v1/dictionaries by returning the DictionariesController's index list unchanged,
 * using a controller taken from ServiceLocator when the class is created; this class defines no
 * exception handler.
 */
package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.dictionaries.DictionariesController
import ru.lanterix.terminal.client.api.dictionaries.Dictionary
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET

@RestController("/v1/dictionaries")
class DictionariesControllerImpl {

    var controller: DictionariesController = ServiceLocator.dictionariesController()

    @GET
    @Produces("application/json")
    fun index(): List<Dictionary> {
        return controller.index()
    }
}
