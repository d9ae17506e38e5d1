/*
 * Feeds a PNG made from an Android bitmap to AndroidImageProcessorService and checks the packed
 * one-bit raster it returns; bytes that do not decode are refused.
 */
package lanterix.webterminal.support

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode gives real pixel data, so the PNG round trip keeps the colours set below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AndroidImageProcessorServiceTest {

    private val service = AndroidImageProcessorService()

    @Test
    fun `a picture becomes a one-bit raster with whole bytes per row`() {
        val bitmap = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        bitmap.setPixel(9, 0, Color.rgb(200, 100, 30)) // average 110: dark
        bitmap.setPixel(0, 1, Color.rgb(130, 130, 130)) // average 130: light
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

        val image = service.processImage(png)

        // Each 10-pixel row is padded to 16 bits, or 2 bytes, so 2 rows make 4 bytes. The dark
        // pixel at x = 9 is the second bit of row 0's second byte, which gives 0x40 with the first
        // pixel in the highest bit.
        assertArrayEquals(byteArrayOf(0x00, 0x40, 0x00, 0x00), image.byteArrImage)
        assertEquals(4, image.sizeImage)
        assertEquals(2, image.height)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `bytes that are no picture are refused`() {
        service.processImage("not a picture".toByteArray())
    }
}
