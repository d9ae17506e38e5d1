/*
 * Wraps Material Surface with the theme's rounded-corner shape and white color, so callers only
 * choose the modifier and the content.
 */
package lanterix.webterminal.compose.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import lanterix.webterminal.compose.theme.QRTheme

@Composable
fun RoundedWhiteSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = QRTheme.shapes.roundedCornerShape,
        color = QRTheme.colors.white,
        content = content
    )
}
