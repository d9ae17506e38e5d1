/*
 * Groups the palette and shape objects under one entry point for direct access.
 */
package lanterix.webterminal.compose.theme

object QRTheme {

    val colors = QRColors
    val shapes = QRShapes
}
