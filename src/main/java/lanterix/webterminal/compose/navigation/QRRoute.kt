/*
 * Enumerates the four navigation destinations, from the splash screen to the SQL query screen.
 */
package lanterix.webterminal.compose.navigation

enum class QRRoute() {
    SplashScreen,
    WebViewAppScreen,
    RecoveryScreen,
    SqlQueryScreen
}
