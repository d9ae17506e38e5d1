/*
 * Shows a full-screen, transparent Android WebView with JavaScript enabled inside Compose and
 * drives it from a command stream. The AndroidView factory builds the view, calls
 * WTApplication.loadFrontend and publishes the view into a state flow. A launched effect waits for
 * that flow to hold the view, sends a signal to MainActivity.activationServer, then applies each
 * LoadUrl, SettingsJavaScript and SetWebContentsDebuggingEnabled command in arrival order.
 */
package lanterix.webterminal.compose.screens.webviewapp

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import lanterix.webterminal.MainActivity
import lanterix.webterminal.WTApplication
import lanterix.webterminal.webviewcommand.LoadUrl
import lanterix.webterminal.webviewcommand.SetWebContentsDebuggingEnabled
import lanterix.webterminal.webviewcommand.SettingsJavaScript

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewAppScreen() {
    // Remembered across recompositions so the effect can receive the view that the factory creates
    // later.
    val webViewState = remember { MutableStateFlow<WebView?>(null) }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Zero alpha makes the background fully transparent, so content behind the view
                // shows through.
                setBackgroundColor(0x00000000)
                settings.javaScriptEnabled = true
                WTApplication.loadFrontend()
                webViewState.value = this
            }
        }
    )

    // Wait for the WebView to be created, then apply commands until the channel closes.
    LaunchedEffect(Unit) {
        // Suspends until the factory has stored the view; first() stops collecting after the first
        // non-null value.
        val webView = webViewState.filterNotNull().first()
        MainActivity.activationServer.send(Unit)
        for (command in WTApplication.webViewCommands) {
            when (command) {
                is LoadUrl -> webView.loadUrl(command.url)
                is SettingsJavaScript -> @SuppressLint("SetJavaScriptEnabled")
                webView.settings.javaScriptEnabled = command.enabled
                is SetWebContentsDebuggingEnabled -> WebView.setWebContentsDebuggingEnabled(command.value)
            }
        }
    }
}
