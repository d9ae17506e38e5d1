/*
 * Exposes order operations under /v1/orders by unpacking the order id and other values from the
 * request, handing them to one of two controllers fetched from ServiceLocator, and waiting on the
 * asynchronous result with block() so the finished object is returned as JSON. Every handler
 * except the price-modifier endpoints goes through the orders controller; only the three
 * price-modifier endpoints use the second controller. Path variables are read by position
 * ("param1" is always the {id} segment and "param2" the second placeholder), so reordering
 * placeholders in a route changes which value each call receives. Failures reach exceptionHandler,
 * which unwraps reflective invocation errors and turns a few known exception types into an HTTP
 * status plus a JSON body built with the shared objectMapper.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.core.JsonProcessingException
import java.lang.reflect.InvocationTargetException
import java.time.LocalDateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import lanterix.webterminal.ServiceLocator
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.order.DeletePriceModifierRequest
import ru.lanterix.terminal.client.api.order.EditPriceModifierRequest
import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeWaiterRequest
import ru.lanterix.terminal.client.api.order.clientmodels.ModifyOrderRequest
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeDeleteRequest
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeSubmitRequest
import ru.lanterix.terminal.client.api.order.clientmodels.UpdateOrderItemCommentRequest
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.MarkingAvailableModeRequest
import ru.lanterix.terminal.common.onlineoffer.OnlineOfferVersionConflictException
import ru.lanterix.terminal.common.onlineoffer.toMap
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest
import ru.lanterix.terminal.orders.OnlineOfferRequest
import ru.lanterix.terminal.orders.OrderDeleteGuestsFromOrderRequest
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemsCancelRequest
import ru.lanterix.terminal.orders.OrderItemsHandedToGuestRequest
import ru.lanterix.terminal.orders.OrderRequest
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.OrdersResponseV2
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest
import ru.lanterix.terminal.orders.ReturnOrderRequest
import ru.lanterix.terminal.orders.TransactionReceiptRequest
import ru.lanterix.terminal.orders.TransactionRemoveRequest
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.DELETE
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo

// Path variables arrive in the request parameters as "param1", "param2", ... in path order.
@RestController("/v1/orders")
class OrdersControllerImpl {

    /**
     * Only newOrder writes to this logger; the other endpoints log nothing here.
     */
    private val logger: Logger = LoggerFactory.getLogger(OrdersControllerImpl::class.java)

    /**
     * Resolved once when this controller is constructed, and declared var so it can be replaced
     * afterwards; the endpoints read the field on each call, so a replacement applies to later
     * requests.
     */
    var controller = ServiceLocator.ordersControllerV2()
    /**
     * Used only by addPriceModifier, updatePriceModifier and deletePriceModifier, which all pass
     * the modifier id as an Int.
     */
    var pmController = ServiceLocator.priceModifiersController()

    /**
     * Shared by the request logging in newOrder and by exceptionHandler, which uses it to
     * serialize error maps into response bytes.
     */
    val objectMapper = ServiceLocator.objectMapper()

    /**
     * PUT on the bare /v1/orders path; the body becomes an OrderRequest, is serialized back to
     * JSON only for the log line, then passed unchanged to the controller.
     */
    @PUT
    @Produces("application/json")
    fun newOrder(orderRequest: OrderRequest): OrderV2 {
        logger.info { "New order request: ${objectMapper.writeValueAsString(orderRequest)}" }
        return controller.newOrder(orderRequest).block()
    }

    /**
     * The order id comes from "param1"; a missing key fails on !! and an empty value list fails on
     * [0], both before the controller is reached.
     */
    @PUT("/{id}/items")
    @Produces("application/json")
    fun putItemToOrder(requestInfo: RequestInfo, item: OrderItem): OrderV2 = controller.putItemToOrder(requestInfo.parameters["param1"]!![0], item).block()

    /**
     * "param1" is the order id and "param2" the item id, matching the two placeholders in path
     * order; the body carries the new item state.
     */
    @POST("/{id}/items/{itemId}")
    @Produces("application/json")
    fun modItem(requestInfo: RequestInfo, request: OrderItem): OrderV2 = controller.modItem(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0], request).block()

    /**
     * All three values are optional query parameters: kkmId stays null when absent, page defaults
     * to 0 and size to 100. For example "?page=2" calls incompletedOrders(null, 2, 100). A
     * non-numeric page or size makes toInt throw before the controller is called.
     */
    @GET("/incompleted")
    @Produces("application/json")
    fun incompletedOrders(requestInfo: RequestInfo): OrdersResponseV2 = controller.incompletedOrders(
            requestInfo.parameters["kkmId"]?.getOrNull(0),
            requestInfo.parameters["page"]?.getOrNull(0)?.toInt() ?: 0,
            requestInfo.parameters["size"]?.getOrNull(0)?.toInt() ?: 100
    ).block()

    /**
     * Same parameter handling as incompletedOrders, but the default page size is 20, so "?kkmId=K"
     * with nothing else calls completedOrders("K", 0, 20).
     */
    @GET("/completed")
    @Produces("application/json")
    fun completedOrders(requestInfo: RequestInfo): OrdersResponseV2 = controller.completedOrders(
            requestInfo.parameters["kkmId"]?.getOrNull(0),
            requestInfo.parameters["page"]?.getOrNull(0)?.toInt() ?: 0,
            requestInfo.parameters["size"]?.getOrNull(0)?.toInt() ?: 20
    ).block()


    /**
     * Takes only the order id from the path; there is no request body.
     */
    @POST("/{id}/select")
    @Produces("application/json")
    fun selectCurrent(requestInfo: RequestInfo): OrderV2 = controller.selectCurrent(requestInfo.parameters["param1"]!![0]).block()

    /**
     * Mirrors selectCurrent with the same single path parameter.
     */
    @POST("/{id}/deselect")
    @Produces("application/json")
    fun deselectCurrent(requestInfo: RequestInfo): OrderV2 = controller.deselectCurrent(requestInfo.parameters["param1"]!![0]).block()

    /**
     * Needs no parameters at all; the controller alone decides which order is returned.
     */
    @GET("/current")
    @Produces("application/json")
    fun currentOrder(): OrderV2 = controller.currentOrder().block()

    /**
     * The single {id} segment arrives as "param1" and is passed on as the order id.
     */
    @GET("/{id}")
    @Produces("application/json")
    fun order(requestInfo: RequestInfo): OrderV2 = controller.order(requestInfo.parameters["param1"]!![0]).block()

    /**
     * Acts on whatever order the controller treats as current, so it takes no id.
     */
    @DELETE("/current")
    @Produces("application/json")
    fun deleteCurrentOrder(): OrderV2 = controller.deleteCurrentOrder().block()

    /**
     * Returns the controller's String result directly instead of an OrderV2.
     */
    @POST("/{id}/lastCopy")
    @Produces("application/json")
    fun printLastReceiptCopy(requestInfo: RequestInfo): String = controller.printLastReceiptCopy(requestInfo.parameters["param1"]!![0]).block()

    /**
     * documentNumber is a required query parameter, not a path segment: if it is absent the !!
     * throws, and if it is not a whole number toInt throws, for example "?documentNumber=15"
     * passes 15.
     */
    @GET("/{id}/receiptCopy")
    @Produces("application/json")
    fun printReceiptCopyByDocumentNumber(requestInfo: RequestInfo): String = controller.printReceiptCopyByDocumentNumber(requestInfo.parameters["param1"]!![0], requestInfo.parameters["documentNumber"]!![0].toInt()).block()

    /**
     * The order id comes from the path; all transaction details come from the body.
     */
    @PUT("/{id}/transactions/payment")
    @Produces("application/json")
    fun addPaymentTransaction(requestInfo: RequestInfo, transaction: AddPaymentTransactionRequest): OrderV2 = controller.addPaymentTransaction(requestInfo.parameters["param1"]!![0], transaction).block()

    /**
     * A DELETE that still reads a body: "param2" is the paymentTransactionId segment and the
     * TransactionRemoveRequest supplies the rest.
     */
    @DELETE("/{id}/transactions/payment/{paymentTransactionId}")
    @Produces("application/json")
    fun removePaymentTransaction(requestInfo: RequestInfo, transactionRemoveRequest: TransactionRemoveRequest): OrderV2 = controller.removePaymentTransaction(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0], transactionRemoveRequest).block()

    /**
     * Same shape as addPaymentTransaction but for receipt transactions.
     */
    @PUT("/{id}/transactions/receipt")
    @Produces("application/json")
    fun addReceiptTransaction(requestInfo: RequestInfo, request: TransactionReceiptRequest): OrderV2 = controller.addReceiptTransaction(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * Shares its path with cancelConfirm; the POST verb selects confirm and DELETE selects
     * cancelConfirm, both getting order id then payment transaction id.
     */
    @POST("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    @Produces("application/json")
    fun confirm(requestInfo: RequestInfo): OrderV2 = controller.confirm(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0]).block()

    /**
     * Reverses confirm for the same order and payment transaction pair.
     */
    @DELETE("/{id}/transactions/payment/{paymentTransactionId}/confirm")
    @Produces("application/json")
    fun cancelConfirm(requestInfo: RequestInfo): OrderV2 = controller.cancelConfirm(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0]).block()

    /**
     * The {pmId} segment is parsed with toInt, so a non-numeric modifier id fails here; PUT, POST
     * and DELETE on this one path map to add, update and delete respectively.
     */
    @PUT("/{id}/priceModifiers/{pmId}")
    @Produces("application/json")
    fun addPriceModifier(requestInfo: RequestInfo, request: EditPriceModifierRequest): OrderV2 = pmController.addPriceModifier(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0].toInt(), request).block()

    /**
     * Same parameter parsing as addPriceModifier; only the verb and the controller method differ.
     */
    @POST("/{id}/priceModifiers/{pmId}")
    @Produces("application/json")
    fun updatePriceModifier(requestInfo: RequestInfo, request: EditPriceModifierRequest): OrderV2 = pmController.updatePriceModifier(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0].toInt(), request).block()

    /**
     * A DELETE with a body: the DeletePriceModifierRequest is passed along with the order id and
     * numeric modifier id.
     */
    @DELETE("/{id}/priceModifiers/{pmId}")
    @Produces("application/json")
    fun deletePriceModifier(requestInfo: RequestInfo, request: DeletePriceModifierRequest): OrderV2 = pmController.deletePriceModifier(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0].toInt(), request).block()

    /**
     * The request is accepted but no value from it is read; the controller's map of names to
     * timestamps is returned as is.
     */
    @GET("/incompleted/lastUpdateTime")
    @Produces("application/json")
    fun lastUpdateTime(requestInfo: RequestInfo): Map<String, LocalDateTime> = controller.lastUpdateTime().block()

    /**
     * The order id comes from the path; the body holds the kitchen preparation details.
     */
    @POST("/{id}/kitchen/prepare")
    @Produces("application/json")
    fun prepareOrder(requestInfo: RequestInfo, request: PrepareOrderToKitchenRequest): OrderV2 = controller.prepareOrder(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * Order id from the path and return details from the body, passed in that order.
     */
    @POST("/{id}/return")
    @Produces("application/json")
    fun returnOrder(requestInfo: RequestInfo, request: ReturnOrderRequest): OrderV2 = controller.returnOrder(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * This fixed "/items/handedToGuest" path has the same shape as "/items/{itemId}"; only the
     * order id is read here.
     */
    @POST("/{id}/items/handedToGuest")
    @Produces("application/json")
    fun handedToGuest(requestInfo: RequestInfo, request: OrderItemsHandedToGuestRequest): OrderV2 = controller.handedToGuest(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * Cancels items listed in the body rather than taking an item id from the path.
     */
    @POST("/{id}/items/cancel")
    @Produces("application/json")
    fun cancelOrderItems(requestInfo: RequestInfo, request: OrderItemsCancelRequest): OrderV2 = controller.cancelOrderItems(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * Attaches the customer described in the body to the order in "param1".
     */
    @PUT("/{id}/crmCustomer")
    @Produces("application/json")
    fun putCustomerToOrder(requestInfo: RequestInfo, request: PutCustomerToOrderRequest): OrderV2 = controller.putCustomerToOrder(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * "param2" here is the crmCustomerId segment, passed after the order id.
     */
    @POST("/{id}/actualizeCrmCustomer/{crmCustomerId}")
    @Produces("application/json")
    fun actualizeCrmCustomer(requestInfo: RequestInfo): OrderV2 = controller.actualizeCrmCustomer(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0]).block()

    /**
     * "param2" is the customerId segment; no body is read.
     */
    @DELETE("/{id}/crmCustomer/{customerId}")
    @Produces("application/json")
    fun deleteCustomerFromOrder(requestInfo: RequestInfo): OrderV2 = controller.deleteCustomerFromOrder(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0]).block()

    /**
     * A GET that changes the order by adding a guest; only the order id is read.
     */
    @GET("/{id}/addGuest")
    @Produces("application/json")
    fun addGuestToOrder(requestInfo: RequestInfo): OrderV2 = controller.addGuestToOrder(requestInfo.parameters["param1"]!![0]).block()

    /**
     * Which guests to remove comes from the body, not from the path.
     */
    @DELETE("/{id}/guests")
    @Produces("application/json")
    fun deleteGuestFromOrder(requestInfo: RequestInfo, orderDeleteGuestsFromOrderRequest: OrderDeleteGuestsFromOrderRequest): OrderV2 = controller.deleteGuestFromOrder(requestInfo.parameters["param1"]!![0], orderDeleteGuestsFromOrderRequest).block()

    /**
     * Shares its path with putPromoCode; the verb chooses removal and the body identifies the
     * code.
     */
    @DELETE("/{id}/promoCode")
    @Produces("application/json")
    fun deletePromoCode(requestInfo: RequestInfo, promoCodeDeleteRequest: PromoCodeDeleteRequest): OrderV2 = controller.deletePromoCode(requestInfo.parameters["param1"]!![0], promoCodeDeleteRequest).block()

    /**
     * Submits the promo code from the body to the order named by "param1".
     */
    @PUT("/{id}/promoCode")
    @Produces("application/json")
    fun putPromoCode(requestInfo: RequestInfo, promoCodeSubmitRequest: PromoCodeSubmitRequest): OrderV2 = controller.putPromoCode(requestInfo.parameters["param1"]!![0], promoCodeSubmitRequest).block()

    /**
     * The target table comes from the body.
     */
    @POST("/{id}/changeTable")
    @Produces("application/json")
    fun changeTable(requestInfo: RequestInfo, changeTableRequest: ChangeTableRequest): OrderV2 = controller.changeTable(requestInfo.parameters["param1"]!![0], changeTableRequest).block()

    /**
     * The new waiter comes from the body.
     */
    @POST("/{id}/changeWaiter")
    @Produces("application/json")
    fun changeWaiter(requestInfo: RequestInfo, changeWaiterRequest: ChangeWaiterRequest): OrderV2 = controller.changeWaiter(requestInfo.parameters["param1"]!![0], changeWaiterRequest).block()

    /**
     * The items to move and their destination come from the body.
     */
    @POST("/{id}/moveItems")
    @Produces("application/json")
    fun moveItems(requestInfo: RequestInfo, moveItemsRequest: MoveItemsRequest): OrderV2 = controller.moveItems(requestInfo.parameters["param1"]!![0], moveItemsRequest).block()

    /**
     * This is a Kotlin overload of changeWaiter, told apart by its MoveGuestsRequest parameter; it
     * calls moveGuests, not changeWaiter.
     */
    @POST("/{id}/moveGuests")
    @Produces("application/json")
    fun changeWaiter(requestInfo: RequestInfo, moveGuestsRequest: MoveGuestsRequest): OrderV2 = controller.moveGuests(requestInfo.parameters["param1"]!![0], moveGuestsRequest).block()

    /**
     * "param1" is the order id and "param2" the item id; the new comment is in the body.
     */
    @POST("/{id}/items/{itemId}/comment")
    @Produces("application/json")
    fun updateOrderItemComment(requestInfo: RequestInfo, request: UpdateOrderItemCommentRequest): OrderV2 = controller.updateOrderItemComment(requestInfo.parameters["param1"]!![0], requestInfo.parameters["param2"]!![0], request).block()

    /**
     * Order id from the path; the requested changes come entirely from the body.
     */
    @POST("/{id}/modify")
    @Produces("application/json")
    fun modifyOrder(requestInfo: RequestInfo, request: ModifyOrderRequest): OrderV2 = controller.modifyOrder(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * The online-offer endpoints have no {id} segment; the OnlineOfferRequest body alone
     * identifies the order.
     */
    @PUT("/onlineOfferOrder")
    @Produces("application/json")
    fun acceptOnlineOfferOrder(onlineOfferRequest: OnlineOfferRequest): OrderV2 = controller.acceptOnlineOfferOrder(onlineOfferRequest).block()

    /**
     * Same body type as acceptOnlineOfferOrder, sent to a different controller method.
     */
    @POST("/onlineOfferOrder/readyToTransfer")
    @Produces("application/json")
    fun readyToShipOnlineOfferOrder(onlineOfferRequest: OnlineOfferRequest): OrderV2 = controller.readyToShipOnlineOfferOrder(onlineOfferRequest).block()

    /**
     * Also driven only by the OnlineOfferRequest body.
     */
    @POST("/onlineOfferOrder/printCourier")
    @Produces("application/json")
    fun printCourierReceipt(onlineOfferRequest: OnlineOfferRequest): OrderV2 = controller.printCourierReceipt(onlineOfferRequest).block()

    /**
     * Unlike the other endpoints this returns a nullable TableOrderDocument, so the response may
     * carry no document.
     */
    @PUT("/onlineOfferOrder/cancel")
    @Produces("application/json")
    fun cancelOnlineOfferOrder(onlineOfferRequest: OnlineOfferRequest): TableOrderDocument? = controller.cancelOnlineOfferOrder(onlineOfferRequest).block()

    /**
     * Returns a MarkingAvailableMode rather than an order, computed from the order id and the
     * body.
     */
    @POST("/{id}/markingCheck")
    @Produces("application/json")
    fun checkMode(requestInfo: RequestInfo, request: MarkingAvailableModeRequest): MarkingAvailableMode =
            controller.checkMode(requestInfo.parameters["param1"]!![0], request).block()

    /**
     * Builds an error response instead of returning a value; writeValueAsBytes can itself throw
     * JsonProcessingException, which is declared here.
     */
    @ExceptionHandler
    @Produces("application/json")
    @Throws(JsonProcessingException::class)
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        // Exceptions raised inside a handler are expected to arrive wrapped in
        // InvocationTargetException, so only that wrapper gets typed handling.
        if (e is InvocationTargetException) {
            // Picks the target exception's cause when it has one, otherwise the target exception
            // itself. If the endpoint threw an UnknownOrderException that has a non-null cause,
            // the cause is matched instead. Branches are tried top to bottom, so a type listed
            // above CommonException wins if it also extends it; a cause matching no branch leaves
            // status and body as they were.
            when (val cause = e.targetException.cause ?: e.targetException) {
                is UnknownOrderException -> {
                    // An unknown order maps to 404 with the exception converted to a map as the
                    // JSON body.
                    responseInfo.status = ResponseStatus.NOT_FOUND
                    responseInfo.body = objectMapper.writeValueAsBytes(cause.toMap())
                }
                is OnlineOfferVersionConflictException -> {
                    // A version conflict maps to 400 with its own map as the body.
                    responseInfo.status = ResponseStatus.BAD_REQUEST
                    responseInfo.body = objectMapper.writeValueAsBytes(cause.toMap())
                }
                is PosDriverException -> {
                    responseInfo.status = ResponseStatus.BAD_REQUEST
                    // Driver errors are first converted with toFrontException and only that
                    // converted form is mapped and serialized.
                    responseInfo.body = objectMapper.writeValueAsBytes(cause.toFrontException().toMap())
                }
                is CommonException -> {
                    // Any remaining CommonException also maps to 400 with its map as the body.
                    responseInfo.status = ResponseStatus.BAD_REQUEST
                    responseInfo.body = objectMapper.writeValueAsBytes(cause.toMap())
                }
            }
        } else {
            // Any exception that is not an InvocationTargetException produces 404 with an empty
            // JSON object, regardless of its type.
            responseInfo.status = ResponseStatus.NOT_FOUND
            responseInfo.body = "{}".toByteArray()
        }
    }
}
