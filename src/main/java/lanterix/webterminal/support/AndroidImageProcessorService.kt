/*
 * Converts encoded image bytes into a 1-bit packed raster for ticket templates. processImage first
 * probes the format without decoding pixels, then decodes a Bitmap, thresholds it to pure black
 * and white with toBlackAndWhite, and packs it with bitmapToRawByteArray. The two helpers must run
 * in that order, because packing sets bits only for pixels exactly equal to Color.BLACK.
 */
package lanterix.webterminal.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import kotlin.math.ceil

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.lanterix.slf4j.debug
import ru.lanterix.terminal.ticket.templates2.ImageDate
import ru.lanterix.terminal.ticket.templates2.ImageProcessorService

class AndroidImageProcessorService : ImageProcessorService {

    private val logger: Logger = LoggerFactory.getLogger(AndroidImageProcessorService::class.java)

    fun toBlackAndWhite(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = originalBitmap.getPixel(x, y)
                // Plain channel average that ignores alpha, e.g. (200+100+30)/3 = 110, below 128,
                // so the pixel becomes black.
                val gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
                val newPixel = if (gray < 128) Color.BLACK else Color.WHITE // Порог для решения, становится ли пиксель черным или белым
                bitmap.setPixel(x, y, newPixel)
            }
        }
        return bitmap
    }

    fun bitmapToRawByteArray(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height

        // Rows are padded to whole bytes: a width of 10 gives ceil(1.25) = 2 bytes per row, with
        // the last 6 bits staying 0.
        val bytesPerRow = ceil(width / 8.0).toInt()
        val rawData = ByteArray(bytesPerRow * height)

        for (y in 0 until height) {
            for (x in 0 until width) {
                val color = bitmap.getPixel(x, y)
                if (color == Color.BLACK) { // Проверяем, является ли пиксель черным
                    // The leftmost pixel is the most significant bit: x = 10 lands in byte 1 of
                    // the row with mask 1 shl 5 = 0x20.
                    rawData[y * bytesPerRow + x / 8] = (rawData[y * bytesPerRow + x / 8].toInt() or (1 shl (7 - x % 8))).toByte()
                }
            }
        }

        return rawData
    }

    override fun processImage(byteArray: ByteArray): ImageDate {
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outMimeType without allocating pixels; a null type means the
        // bytes are not a recognized image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        val mimeType =
            options.outMimeType
                ?: throw IllegalArgumentException("AndroidImageProcessorService Unknown image format. Ensure the byte array is in a supported format.")
        logger.debug { "Image format: $mimeType" }
        // Раскодируем изображение в Bitmap
        val originalBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            ?: throw IllegalArgumentException("AndroidImageProcessorService Unable to decode the image. Ensure the byte array is in a supported format.")
        val blackAndWhiteBitmap = toBlackAndWhite(originalBitmap)
        val image = bitmapToRawByteArray(blackAndWhiteBitmap)
        // size is the packed byte count, bytesPerRow times height.
        val size = image.size
        val height = originalBitmap.height
        return ImageDate(
            image,
            size,
            height
        )
    }
}
