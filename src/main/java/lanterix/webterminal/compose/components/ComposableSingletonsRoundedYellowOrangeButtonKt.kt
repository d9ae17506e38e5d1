/*
 * Holds three row-scoped composable lambdas in one object, each created once: an empty one for
 * blank button content and two that show one fixed label.
 */
package lanterix.webterminal.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRoundedYellowOrangeButtonKt {

    // Empty button content.
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    /**
     * Places a single Text with a constant label inside the caller's row.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("Нажми на меня")
    }

    /**
     * Its output matches lambda_2, yet it is a distinct lambda instance.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("Нажми на меня")
    }
}
