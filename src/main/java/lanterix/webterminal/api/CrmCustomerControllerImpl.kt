/*
 * Exposes CRM customer lookup, token resolution, update and creation over REST under
 * /v1/crmCustomer, passing each call to the CrmCustomerController obtained from ServiceLocator.
 * Each controller call runs inside runBlocking, so the request thread waits for the result before
 * the framework serializes it. Failures raised while a handler method is invoked reach
 * exceptionHandler, which maps them to an HTTP status and a JSON body.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import lanterix.webterminal.ServiceLocator
import ru.lanterix.terminal.client.api.crmCustomer.CrmCustomerController
import ru.lanterix.terminal.client.api.crmCustomer.UnknownCrmCustomerException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.crmCustomer.ContactValueRequest
import ru.lanterix.terminal.crmCustomer.CreateCrmCustomerResponse
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.crmCustomer.TokenValueRequest
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.annotations.methods.PUT
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo
import java.lang.reflect.InvocationTargetException

@RestController("/v1/crmCustomer")
class CrmCustomerControllerImpl {

    var controller: CrmCustomerController = ServiceLocator.crmCustomerController()

    /**
     * Registers JavaTimeModule and the Kotlin module so java.time values and Kotlin classes
     * serialize; it is used only to write CommonException details in exceptionHandler.
     */
    protected val objectMapper = ObjectMapper().apply {
        registerModule(JavaTimeModule())
        registerKotlinModule()
    }

    @POST("/findCrmCustomersByContact")
    @Produces("application/json")
    fun findCrmCustomersByContact(requestInfo: RequestInfo, request: ContactValueRequest): List<CrmCustomer> {
        return runBlocking(SupervisorJob()) {

            // Paging comes from query parameters, using the first value of each; a missing
            // parameter defaults to page 0 and size 100, while a non-numeric value makes toInt
            // throw NumberFormatException.
            val page = requestInfo.parameters.get("page")?.getOrNull(0)?.toInt() ?: run { 0 }
            val size = requestInfo.parameters.get("size")?.getOrNull(0)?.toInt() ?: run { 100 }

            controller.findCrmCustomersByContact(request, page, size)
        }
    }

    @POST("/getCrmCustomerIdByToken")
    @Produces("application/json")
    fun getCrmCustomerIdByToken(request: TokenValueRequest): String {
        return runBlocking(SupervisorJob()) {
            // Removes every double quote from the returned id, so a value quoted as "abc" becomes
            // abc.
            controller.getCrmCustomerIdByToken(request).replace("\"", "")
        }
    }

    @POST("/{customerId}")
    @Produces("application/json")
    fun updateCrmCustomer(requestInfo: RequestInfo, customerRequest: CrmCustomer): CrmCustomer {
        return runBlocking(SupervisorJob()) {
            // The customer id is the first value of the param1 parameter; if param1 is absent, !!
            // throws NullPointerException, and an empty list makes [0] throw
            // IndexOutOfBoundsException.
            controller.updateCrmCustomer(requestInfo.parameters["param1"]!!.let { it as List<String> }[0].toString(), customerRequest)
        }
    }

    @PUT
    @Produces("application/json")
    fun createCrmCustomer(customerRequest: CrmCustomer): CreateCrmCustomerResponse {
        return runBlocking(SupervisorJob()) {
            controller.createCrmCustomer(customerRequest)
        }
    }

    @ExceptionHandler
    @Produces("application/json")
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        when (e) {
            is InvocationTargetException -> {
                // Checks the cause of the exception thrown by the invoked method, so a
                // CommonException wrapped inside another exception is still matched; if there is
                // no cause, the thrown exception itself is checked.
                val cause = e.targetException.cause ?: e.targetException
                when (cause) {
                    is UnknownCrmCustomerException -> {
                        responseInfo.status = ResponseStatus.NOT_FOUND
                    }
                    is CommonException -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                        responseInfo.body = objectMapper.writeValueAsBytes(
                                controller.handleCommonException(cause))
                    }
                    else -> {
                        responseInfo.status = ResponseStatus.BAD_REQUEST
                    }
                }
            }
            else -> {
                // Exceptions that do not come from handler invocation are reported as NOT_FOUND.
                responseInfo.status = ResponseStatus.NOT_FOUND
            }
        }
        // Only the CommonException branch writes a body, so the other outcomes end with an empty
        // JSON object rather than no body.
        if (responseInfo.body == null) {
            responseInfo.body = "{}".toByteArray()
        }
    }
}
