package lanterix.webterminal.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import lanterix.webterminal.compose.screens.webviewapp.WebViewAppScreen

/**
 * Keeps one shared lambda instance, so every destination using it gets the same object instead of
 * a new one each time.
 */
internal object ComposableSingletonsQRNavigationKt {
    // Navigation destination content: shows the web view app screen
    internal val `lambda-1`: @Composable (NavBackStackEntry) -> Unit = {
        WebViewAppScreen()
    }
}
