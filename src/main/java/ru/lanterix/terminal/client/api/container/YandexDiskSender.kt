/*
 * Uploads a local file to Yandex Disk in two HTTP steps. A GET asks the upload resource for a
 * link, and a PUT then sends the file body to that link. A fresh client is built for each upload
 * and closed afterwards. Progress goes out through a StateFlow that is handed to the caller before
 * the PUT starts.
 */
package ru.lanterix.terminal.client.api.container

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.client.ktor.SavedCallWithLogging
import java.io.File

object YandexDiskSender {

   private val logger: Logger = LoggerFactory.getLogger(YandexDiskSender::class.java)

   private const val API_KEY = "YOUR_YANDEX_DISK_OAUTH_TOKEN"

   /**
    * The Yandex Disk API host; the setting lanterix.yandexdisk.url points it at another host.
    */
   var apiUrl: String = "https://cloud-api.yandex.net"

   private val URL_UPLOAD get() = "$apiUrl/v1/disk/resources/upload"

   /**
    * HttpTimeout has to be installed here for the per-request timeout block in sendFile to be
    * accepted.
    */
   private fun getHttpClient(): HttpClient {
      return HttpClient {
         install(ContentNegotiation) {
            json()
         }
         install(HttpTimeout)
         install(SavedCallWithLogging)
      }
   }

   /**
    * progressState runs once, after the link is obtained, so it is never called if the GET or
    * decoding fails.
    */
   suspend fun sendFile(file: File, progressState: (StateFlow<Float>) -> Unit = {}) {
      logger.info("Загрузка контейнера ${file.name} в облачное хранилище")
      val progress = MutableStateFlow(0F)
      // use closes the client even when a request throws.
      getHttpClient().use { client ->
         // Request an upload link for the file
         val response = client.get("$URL_UPLOAD?path=${file.name}") {
            headers {
               append(HttpHeaders.Authorization, "OAuth $API_KEY")
            }
         }
         logger.info(response)
         val url = response.body<Map<String, String>>()
         logger.info(url)
         val result = url["href"]!!
         progressState(progress)
         client.put(result) {
            timeout {
               // This is five minutes.
               requestTimeoutMillis = 300000L
            }
            // The whole file is read into memory before sending.
            setBody(file.readBytes())
            // The progress is a fraction of the total: 512 of 2048 bytes gives 0.25.
            onUpload { bytesSentTotal: Long, contentLength: Long ->
               val value = (bytesSentTotal.toDouble() / contentLength).toFloat()
               logger.info("Выгрузка контейнера ${file.name}: $value")
               progress.value = value
            }
         }

         logger.info("Контейнер ${file.name} успешно выгружен")
      }
   }
}
