/*
 * Fixed palette of named colors, each given as 0–255 red, green and blue channel values, used by
 * the Material color mapping.
 */
package lanterix.webterminal.compose.theme

import androidx.compose.ui.graphics.Color

object QRColors {

    val white = Color(255, 255, 255)
    val curiousBlue = Color(53, 149, 213)
    val caribbeanGreen = Color(0, 217, 167)
    val crimson = Color(235, 22, 31)
    val yellowOrange = Color(255, 186, 70)
    val linkWater = Color(218, 237, 250)
    val deepCerulean = Color(0, 111, 179)
    val seagull = Color(128, 197, 233)
    val shark = Color(29, 30, 31)
}
