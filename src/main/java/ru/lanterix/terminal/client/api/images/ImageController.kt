/*
 * Serves stored images as PNG bytes at /image/{imageId}, fetched through ImageManagerService. A
 * read timeout during the fetch is logged and turned into a CommonException, which the local
 * handler answers with status 400 and the exception's map.
 */
package ru.lanterix.terminal.client.api.images

import io.netty.handler.timeout.ReadTimeoutException

import org.slf4j.LoggerFactory
import org.springframework.http.HttpStatus
import org.springframework.http.MediaType
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import ru.lanterix.terminal.client.api.errors.CommonException

@RestController
@RequestMapping("/image")
class ImageController(val imageManagerService: ImageManagerService) {

    private final val logger = LoggerFactory.getLogger("ImageController")

    @GetMapping("/{imageId}", produces = [MediaType.IMAGE_PNG_VALUE])
    public suspend fun image(@PathVariable("imageId") imageId: Int): ByteArray {
        try {
            return imageManagerService.getImage(imageId)
        } catch (e: Exception) {
            // Only the wrapped cause is checked. A ReadTimeoutException thrown directly, or any
            // other failure, is rethrown unchanged and does not reach handleCommonException.
            when (e.cause) {
                is ReadTimeoutException -> {
                    logger.error("Exception: imageproxy timeout!")
                    throw CommonException("ImageController", "Exception: imageproxy timeout!")
                }

                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * This handles CommonException thrown by this controller's methods, including the one built
     * above for timeouts.
     */
    @ResponseStatus(reason = "CommonException", value = HttpStatus.BAD_REQUEST)
    @ExceptionHandler(CommonException::class)
    fun handleCommonException(e: CommonException): Map<String, String> {
        return e.toMap()
    }
}
