/*
 * Serves PNG image bytes for a numeric id under /image through the image controller taken from
 * ServiceLocator. image() parses the id, calls the delegate and turns a read-timeout cause into a
 * CommonException. exceptionHandler then maps a CommonException to 400 with a JSON body built by
 * that same delegate.
 */
package lanterix.webterminal.api

import io.netty.handler.timeout.ReadTimeoutException

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.web.bind.annotation.ExceptionHandler

import lanterix.webterminal.ServiceLocator

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.mirivex.restserver.annotations.Produces
import ru.mirivex.restserver.annotations.RestController
import ru.mirivex.restserver.annotations.methods.GET
import ru.mirivex.restserver.server.dictionary.ResponseStatus
import ru.mirivex.restserver.server.protocol.RequestInfo
import ru.mirivex.restserver.server.protocol.ResponseInfo

@RestController("/image")
class ImageControllerImpl {
    private val logger: Logger = LoggerFactory.getLogger(ImageControllerImpl::class.java)

    var controller = ServiceLocator.imageController()

    private val objectMapper = ServiceLocator.objectMapper()

    @Produces("image/png")
    @GET("/{imageId}")
    suspend fun image(requestInfo: RequestInfo) : ByteArray {
        return try {
            // The id is the first value stored under param1. A missing key fails the !! check and
            // a non-numeric value fails toInt; the catch below rethrows both unchanged.
            val id = (requestInfo.parameters["param1"]!! as List<String>)[0].toInt()
            controller.image(id)
        } catch (e: Exception) {
            // A timeout is translated only when it is the direct cause; one thrown on its own or
            // nested deeper is rethrown as is.
            if (e.cause is ReadTimeoutException) {
                throw CommonException("ImageController", "Exception: imageproxy timeout!").also { logger.error("Exception: imageproxy timeout!") }
            }
            throw e
        }
    }

    @ExceptionHandler(CommonException::class)
    @Produces("application/json")
    fun exceptionHandler(e: Exception, responseInfo: ResponseInfo) {
        if (e is CommonException) {
            responseInfo.status = ResponseStatus.BAD_REQUEST
            responseInfo.body = objectMapper.writeValueAsBytes(controller.handleCommonException(e))
        }
    }
}
