package lanterix.webterminal.compose.screens.recovery

import androidx.compose.runtime.Composable

/**
 * Content of lambda-15. Reads no state, so skipping never leaves a stale preview.
 */
internal val ComposableSingletonsRecoveryCompositionKt7: @Composable () -> Unit = {
    RecoveryCompositionPreview()
}
