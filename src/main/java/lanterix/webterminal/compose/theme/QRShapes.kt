/*
 * Single 4 dp rounded corner shape reused for every Material shape size.
 */
package lanterix.webterminal.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object QRShapes {

    val roundedCornerShape = RoundedCornerShape(4.dp)
}
