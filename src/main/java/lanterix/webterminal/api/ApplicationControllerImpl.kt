/*
 * Maps REST routes under /v1/application onto an ApplicationController taken from ServiceLocator.
 * Most handlers block on the returned Mono and cast the result to the declared response type.
 * accessLevel and info return the Mono itself, and ping answers without the controller.
 * exceptionHandler turns known exception types into HTTP statuses and, for some of them, a JSON
 * body serialized with this class's ObjectMapper. Every path through it leaves the response with a
 * JSON body, at least an empty object.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode

import java.lang.reflect.InvocationTargetException

import org.springframework.web.bind.annotation.RequestBody

import lanterix.webterminal.ServiceLocator

import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevelResponse
import ru.lanterix.terminal.client.ServerIsNotAvailable
import ru.lanterix.terminal.client.UnknownLayerException
import ru.lanterix.terminal.client.api.ApplicationController
import ru.lanterix.terminal.client.api.NoLicenseException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.UnknownTerminalUserException
import ru.lanterix.terminal.client.api.UnsuccessTerminalReplicationException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.ApplicationInfoResponse
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.ApplicationSettingsResponse
import ru.lanterix.terminal.common.AllocationResponse
import ru.lanterix.terminal.common.ApplicationUpdateAutoPasteContactSettingRequest
import ru.lanterix.terminal.common.ApplicationUpdateOrderSettingRequest
import ru.lanterix.terminal.common.ApplicationUpdateSettingRequest
import ru.lanterix.terminal.common.ReallocateRequest
import ru.lanterix.terminal.common.SendLogsRequest
import ru.lanterix.terminal.common.TerminalActivationFrontRequest
import ru.lanterix.terminal.common.TerminalActivationResponse
import ru.lanterix.terminal.common.TerminalUserAuthorizeRequest
import ru.lanterix.terminal.common.TerminalUserAuthorizeResponse
import ru.mirivex.restserver.annotations.ExceptionHandler
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RequiresAuthentication
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.annotations.methods.POST
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.ResponseInfo

@RestController("/v1/application")
class ApplicationControllerImpl {

    /**
     * Shared by the endpoints and by exceptionHandler, which also asks it to build error bodies.
     */
    var controller: ApplicationController = ServiceLocator.applicationController()

    /**
     * Used only to serialize error bodies in exceptionHandler.
     */
    private val objectMapper = ObjectMapper()

    /**
     * JavaTimeModule lets java.time values serialize, and the Kotlin module lets Jackson handle
     * Kotlin classes. Both are registered here, before any write can happen.
     */
    init {
        objectMapper.registerModule(JavaTimeModule())
        objectMapper.registerKotlinModule()
    }

    @GET("/accessLevel")
    @Produces("application/json")
    fun accessLevel(): Mono<AccessLevelResponse> {
        // Returns the Mono without blocking, unlike most handlers in this class.
        return controller.accessLevel()
    }

    @GET("/bootstrap")
    @Produces("application/json")
    fun bootstap(): Void? = controller.bootstrap().block()

    /**
     * This is the only route in this class marked RequiresAuthentication.
     */
    @GET("/allocate")
    @RequiresAuthentication
    @Produces("application/json")
    fun allocate(): AllocationResponse {
        System.currentTimeMillis()
        // block() waits for the result. If the Mono completes empty, the null fails the cast to
        // the non-null AllocationResponse and throws.
        return controller.allocate().block() as AllocationResponse
    }

    @GET("/deallocate")
    @Produces("application/json")
    fun deallocate(): ApplicationSettingsDocument = controller.deallocate().block() as ApplicationSettingsDocument

    @GET("/info")
    @Produces("application/json")
    fun info(): Mono<ApplicationInfoResponse> {
        return controller.info()
    }

    @POST("/activate")
    @Produces("application/json")
    fun activate(request: TerminalActivationFrontRequest): TerminalActivationResponse = controller.activateTerminal(request).block() as TerminalActivationResponse

    @GET("/deactivate")
    @Produces("application/json")
    fun deactivateTerminal() = controller.deactivateTerminal().block()

    @POST("/authorizeUser")
    @Produces("application/json")
    fun authorizeUser(authorizeRequest: TerminalUserAuthorizeRequest): TerminalUserAuthorizeResponse =
            controller.authorizeUser(authorizeRequest).block() as TerminalUserAuthorizeResponse

    @POST("/logoutUser")
    @Produces("application/json")
    fun logout() = controller.logoutUser().block()

    @POST("/orderPrinterSetting")
    @Produces("application/json")
    fun updateOrderPrinterSetting(request: ApplicationUpdateOrderSettingRequest) = controller.updateOrderPrinterSetting(request).block() as ApplicationSettingsResponse

    @POST("/sendLogs")
    @Produces("application/json")
    fun sendLogs(@RequestBody request: SendLogsRequest) = controller.sendLogs(request).block() as Unit

    @POST("/autoPasteContactSetting")
    @Produces("application/json")
    fun updateAutoPasteContactSetting(request: ApplicationUpdateAutoPasteContactSettingRequest) =
            controller.updateAutoPasteContactSetting(request).block() as ApplicationSettingsResponse

    @POST("/preorderSetting")
    @Produces("application/json")
    fun updatePreorderSetting(request: ApplicationUpdateSettingRequest): ApplicationSettingsResponse = controller.updatePreorderSetting(request).block() as ApplicationSettingsResponse

    @GET("/applicationSettings")
    @Produces("application/json")
    fun getApplicationSetting(): ApplicationSettingsResponse = controller.getApplicationSetting().block() as ApplicationSettingsResponse

    @POST("/courierReceiptSetting")
    @Produces("application/json")
    fun courierReceiptSetting(request: ApplicationUpdateSettingRequest): ApplicationSettingsResponse = controller.courierReceiptSetting(request).block() as ApplicationSettingsResponse

    @POST("/reallocate")
    @Produces("application/json")
    fun reallocateTerminal(request: ReallocateRequest): Map<String, Boolean> = controller.reallocateTerminal(request).block() as Map<String, Boolean>

    @GET("/replication")
    @Produces("application/json")
    fun forceReplication() = controller.forceReplication().block() as Unit

    @ExceptionHandler
    @Produces("application/json")
    @Throws(JsonProcessingException::class)
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {

        // Handlers invoked by reflection wrap whatever they throw in InvocationTargetException,
        // and its targetException holds the original error. Any other exception skips the mapping
        // and gets NOT_FOUND.
        if (e is InvocationTargetException) {
            // A Ktor 401 from the upstream call is passed through as UNAUTHORIZED with an empty
            // JSON body. It returns before the cause-based mapping runs.
            if (e.targetException is ClientRequestException && (e.targetException as ClientRequestException).response.status == HttpStatusCode.Unauthorized) {
                responseInfo.status = ResponseStatus.UNAUTHORIZED
                responseInfo.body = "{}".toByteArray()
                return
            }
            // Classifies by the target's cause when it has one, so a RuntimeException wrapping
            // NoLicenseException is matched as NoLicenseException. A target that itself has a
            // cause is classified by that cause instead, and causes nested deeper are never
            // reached.
            val commonException = e.targetException.cause ?: e.targetException
            // Three authorization-related types map to UNAUTHORIZED and set no body of their own.
            when (commonException) {
                is UnknownLayerException -> {
                    responseInfo.status = ResponseStatus.UNAUTHORIZED
                }
                is UnauthorizedAccessLevel -> {
                    responseInfo.status = ResponseStatus.UNAUTHORIZED
                }
                is UnknownTerminalUserException -> {
                    responseInfo.status = ResponseStatus.UNAUTHORIZED
                }
                is NoLicenseException, is ServerIsNotAvailable -> {
                    responseInfo.status = ResponseStatus.BAD_REQUEST
                    // The body is whatever handleCommonException returns, serialized as JSON. The
                    // cast needs both exception types to be CommonException subtypes, or it
                    // throws.
                    responseInfo.body = objectMapper.writeValueAsBytes(controller.handleCommonException(commonException as CommonException))
                }
                is UnsuccessTerminalReplicationException -> {
                    responseInfo.status = ResponseStatus.CONFLICT
                    // Replication failures get CONFLICT and a JSON body from the controller's
                    // dedicated handler.
                    responseInfo.body = objectMapper.writeValueAsBytes(controller.handleUnsuccessTerminalReplicationException(commonException as CommonException))
                }
                else -> {
                    // Any exception type not listed above reports NOT_FOUND.
                    responseInfo.status = ResponseStatus.NOT_FOUND
                }
            }
        } else {
            responseInfo.status = ResponseStatus.NOT_FOUND
        }

        // Branches that set no body, such as the UNAUTHORIZED and NOT_FOUND ones, fall back to an
        // empty JSON object.
        if (responseInfo.body == null) {
            responseInfo.body = "{}".toByteArray()
        }
    }

    /**
     * Constant liveness reply that never touches the controller.
     */
    @GET("/ping")
    @Produces("application/json")
    fun ping(): String {
        return "ok"
    }
}
