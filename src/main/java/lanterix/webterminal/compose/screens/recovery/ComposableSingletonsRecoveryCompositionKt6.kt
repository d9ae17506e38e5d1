package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of lambda-14: the label of the failure view's OK button. The constant text means
 * skipping never hides a change.
 */
internal val ComposableSingletonsRecoveryCompositionKt6: @Composable RowScope.() -> Unit = {
    Text("Хорошо")
}
