/*
 * Fills a Material surface with the theme's curious blue colour, passing the caller's modifier and
 * content through unchanged.
 */
package lanterix.webterminal.compose.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lanterix.webterminal.compose.theme.QRTheme

@Composable
fun CuriousBlueSurface(modifier : Modifier = Modifier, content : @Composable () -> Unit) {
    Surface(modifier = modifier,color = QRTheme.colors.curiousBlue, content = content)
}
