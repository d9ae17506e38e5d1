package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

@Suppress("LocalVariableName")
internal object ComposableSingletonsRecoveryCompositionKt6 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Same skip rule as the other row-scoped labels: mask 0x51 must give 16 and the composer
        // must be skipping. The constant text means skipping never hides a change.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace key -528265163 has to stay equal to the key of lambda-14.
            if (isTraceInProgress()) {
                traceEventStart(-528265163, changed, -1,
                    "lanterix.webterminal.compose.screens.recovery.ComposableSingletons\$RecoveryCompositionKt.lambda-14.<anonymous> (RecoveryComposition.kt:309)")
            }
            Text("Хорошо")
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
