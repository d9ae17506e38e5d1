/*
 * Keeps two row-scoped composable lambdas as object fields, so each is built once: one emits
 * nothing, the other shows a fixed label.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRoundedCaribbeanGreenButtonKt {

    // Empty button content.
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    /**
     * Takes no parameters, so it always places the same single Text in the caller's row.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("Нажми на меня")
    }
}
