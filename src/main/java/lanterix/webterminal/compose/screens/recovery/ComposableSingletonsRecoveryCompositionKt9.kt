package lanterix.webterminal.compose.screens.recovery

import androidx.compose.runtime.Composable
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility

/**
 * Content of lambda-17. With one constant argument nothing can change between passes.
 */
internal val ComposableSingletonsRecoveryCompositionKt9: @Composable () -> Unit = {
    // Only the failure state is set. Every other parameter keeps the defaults of
    // RecoveryComposition, so this preview changes if those defaults change.
    RecoveryComposition(visibility = ProgressBarVisibility.Failure)
}
