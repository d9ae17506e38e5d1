/*
 * Caches image bytes by id behind soft references, so the garbage collector may drop entries under
 * memory pressure.
 */
package ru.lanterix.terminal.client.api.images

import java.lang.ref.SoftReference

import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.BackofficeWebClientService

@Service
class ImageManagerService(
    val backofficeWebClientService: BackofficeWebClientService
) {
    private val mCache = HashMap<Int, SoftReference<ByteArray>>()

    suspend fun getImage(id: Int): ByteArray {
        // If there is no entry, or its reference was cleared, this yields null and the image is
        // loaded again, replacing the entry.
        val bytes = mCache[id]?.get()
        if (bytes != null) return bytes

        val loadedBytes = backofficeWebClientService.getImage(id)
        mCache[id] = SoftReference(loadedBytes)
        return loadedBytes
    }
}
