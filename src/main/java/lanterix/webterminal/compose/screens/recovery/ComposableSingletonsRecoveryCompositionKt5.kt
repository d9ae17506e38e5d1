package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of lambda-13: the label of the send-log button. The body reads no state, so a skipped
 * pass leaves the same label on screen.
 */
internal val ComposableSingletonsRecoveryCompositionKt5: @Composable RowScope.() -> Unit = {
    Text("Отправить лог")
}
