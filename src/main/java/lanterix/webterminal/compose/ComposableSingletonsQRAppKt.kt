/*
 * Holds the app's composable lambdas as single shared instances. lambda2 wraps lambda1's
 * QRNavigation, which is padded for the on-screen keyboard, inside a CuriousBlueSurface.
 */
package lanterix.webterminal.compose

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lanterix.webterminal.compose.components.CuriousBlueSurface
import lanterix.webterminal.compose.navigation.QRNavigation

@Suppress("ktlint")
internal object ComposableSingletonsQRAppKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        QRNavigation(Modifier.imePadding())
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        CuriousBlueSurface(content = lambda1)
    }
}
