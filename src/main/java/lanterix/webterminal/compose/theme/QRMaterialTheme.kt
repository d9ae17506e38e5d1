/*
 * Maps the palette into a Material Colors set and one rounded shape into all three Material shape
 * sizes, then applies both through the QRMaterialTheme wrapper.
 */
package lanterix.webterminal.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

/**
 * Each variant repeats its base color and every on-color is white, while isLight still marks this
 * set as a light one.
 */
val qrMaterialColors = Colors(
    primary = QRColors.caribbeanGreen,
    primaryVariant = QRColors.caribbeanGreen,
    secondary = QRColors.yellowOrange,
    secondaryVariant = QRColors.yellowOrange,
    background = QRColors.curiousBlue,
    surface = QRColors.deepCerulean,
    error = QRColors.crimson,
    onPrimary = QRColors.white,
    onSecondary = QRColors.white,
    onBackground = QRColors.white,
    onSurface = QRColors.white,
    onError = QRColors.white,
    isLight = true
)

val qrMaterialShapes = Shapes(
    small = QRShapes.roundedCornerShape,
    medium = QRShapes.roundedCornerShape,
    large = QRShapes.roundedCornerShape
)

@Composable
fun QRMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = qrMaterialColors, shapes = qrMaterialShapes, content = content)
}
