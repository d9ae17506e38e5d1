package lanterix.webterminal.webviewcommand

/**
 * Commands that WebViewAppScreen applies to its WebView, in the order they are sent.
 */
sealed interface WebViewCommand

class LoadUrl(val url: String) : WebViewCommand

class SettingsJavaScript(val enabled: Boolean) : WebViewCommand

class SetWebContentsDebuggingEnabled(val value: Boolean) : WebViewCommand
