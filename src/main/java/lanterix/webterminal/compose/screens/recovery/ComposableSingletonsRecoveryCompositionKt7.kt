package lanterix.webterminal.compose.screens.recovery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("LocalVariableName")
internal object ComposableSingletonsRecoveryCompositionKt7 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Function2 bodies use mask 0xb with 2 instead of the row-scoped 0x51 and 16, because
        // there is no RowScope parameter in changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(480371109, changed, -1,
                    "lanterix.webterminal.compose.screens.recovery.ComposableSingletons\$RecoveryCompositionKt.lambda-15.<anonymous> (RecoveryComposition.kt:339)")
            }
            // Reads no state, so the skip above never leaves a stale preview.
            RecoveryCompositionPreview()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
