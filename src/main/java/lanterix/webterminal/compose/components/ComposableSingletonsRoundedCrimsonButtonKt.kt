/*
 * Keeps three row-scoped composable lambdas as object fields: one empty and two that each draw the
 * same fixed label, each built once.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRoundedCrimsonButtonKt {

    // Empty button content.
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    internal val lambda_2: @Composable RowScope.() -> Unit = { Text("Нажми на меня") }

    /**
     * Draws exactly what lambda_2 draws, but is a separate lambda object, so callers picking one
     * or the other get identical output.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("Нажми на меня")
    }
}
