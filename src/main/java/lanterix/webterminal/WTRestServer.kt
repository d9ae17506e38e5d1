/*
 * Configures the REST server that the web front end talks to, entirely through the RestServer
 * annotation on an empty subclass of BaseRestServer. The annotation sets port 8181, names
 * RestJacksonConverter as the converter and BackofficeAuthentication as the authentication, and
 * lists the controller classes handed to the server. That list is DebugServer followed by the api
 * package implementations for menus, nomenclature, discounts, markups, devices, orders, preorders,
 * users, customers and other data.
 */
package lanterix.webterminal

import lanterix.webterminal.api.AppContainerControllerImpl
import lanterix.webterminal.api.VirtualKkmDevicesControllerImpl
import lanterix.webterminal.api.VirtualPosDevicesControllerImpl
import lanterix.webterminal.api.CancellationReasonsControllerImpl
import lanterix.webterminal.api.CookingPlacesControllerImpl
import lanterix.webterminal.api.DictionariesControllerImpl
import lanterix.webterminal.api.FixedDiscountsControllerImpl
import lanterix.webterminal.api.FixedMarkupsControllerImpl
import lanterix.webterminal.api.ImageControllerImpl
import lanterix.webterminal.api.MenuControllerImpl
import lanterix.webterminal.api.ModifierLinksControllerImpl
import lanterix.webterminal.api.ModifiersControllerImpl
import lanterix.webterminal.api.NomenclatureItemSalesControllerImpl
import lanterix.webterminal.api.NomenclatureItemsControllerImpl
import lanterix.webterminal.api.OffersControllerImpl
import lanterix.webterminal.api.OrganizationsControllerImpl
import lanterix.webterminal.api.PaymentTypesControllerImpl
import lanterix.webterminal.api.SalePlacesControllerImpl
import lanterix.webterminal.api.SoldoutListControllerImpl
import lanterix.webterminal.api.SupportServiceControllerImpl
import lanterix.webterminal.api.ApplicationControllerImpl
import lanterix.webterminal.api.TableSchemasControllerImpl
import lanterix.webterminal.api.TagsControllerImpl
import lanterix.webterminal.api.TerminalUsersControllerImpl
import lanterix.webterminal.api.KitchenDisplayControllerImpl
import lanterix.webterminal.api.RealKkmDevicesControllerImpl
import lanterix.webterminal.api.CrmCustomerControllerImpl
import lanterix.webterminal.api.FindDevicesControllerImpl
import lanterix.webterminal.api.OrdersControllerImpl
import lanterix.webterminal.api.RealPosDevicesControllerImpl
import lanterix.webterminal.api.PreordersControllerImpl
import lanterix.webterminal.api.OnlineOfferControllerImpl
import ru.mirivex.restserver.annotations.RestServer
import ru.mirivex.restserver.server.BaseRestServer

/**
 * The REST server of the web front end. Each controller joins the list as it compiles.
 */
@RestServer(
    port = 8181,
    converter = RestJacksonConverter::class,
    authentication = BackofficeAuthentication::class,
    controllers = [
        DebugServer::class,
        AppContainerControllerImpl::class,
        ImageControllerImpl::class,
        SupportServiceControllerImpl::class,
        ApplicationControllerImpl::class,
        CancellationReasonsControllerImpl::class,
        CookingPlacesControllerImpl::class,
        DictionariesControllerImpl::class,
        FixedDiscountsControllerImpl::class,
        FixedMarkupsControllerImpl::class,
        MenuControllerImpl::class,
        ModifierLinksControllerImpl::class,
        ModifiersControllerImpl::class,
        NomenclatureItemSalesControllerImpl::class,
        NomenclatureItemsControllerImpl::class,
        OffersControllerImpl::class,
        OrganizationsControllerImpl::class,
        PaymentTypesControllerImpl::class,
        SalePlacesControllerImpl::class,
        SoldoutListControllerImpl::class,
        TableSchemasControllerImpl::class,
        TagsControllerImpl::class,
        TerminalUsersControllerImpl::class,
        KitchenDisplayControllerImpl::class,
        RealKkmDevicesControllerImpl::class,
        CrmCustomerControllerImpl::class,
        OrdersControllerImpl::class,
        VirtualKkmDevicesControllerImpl::class,
        VirtualPosDevicesControllerImpl::class,
        FindDevicesControllerImpl::class,
        RealPosDevicesControllerImpl::class,
        PreordersControllerImpl::class,
        OnlineOfferControllerImpl::class,
    ]
)
/**
 * The class adds no members to BaseRestServer, so the port, converter, authentication and
 * controllers are set only in the annotation above. To expose a new controller, import its class
 * and append it to the controllers array as a class reference ending in ::class. Removing an entry
 * there is the one change in this file that drops a controller from the server's list. Changing
 * the port moves every listed controller at once, DebugServer included, because one annotation
 * covers them all.
 */
class WTRestServer : BaseRestServer()
