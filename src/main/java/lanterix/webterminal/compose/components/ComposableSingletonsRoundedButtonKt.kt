/*
 * Keeps one shared row-scoped composable lambda that emits nothing, for button content that must
 * stay empty.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRoundedButtonKt {

    // Empty button content.
    internal val lambda_1: @Composable RowScope.() -> Unit = {}
}
