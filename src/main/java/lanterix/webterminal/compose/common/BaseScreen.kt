/*
 * Compose helpers that tie a view model's state, one-shot side effects and actions to the UI,
 * collecting state and side effects only while the lifecycle is active.
 */
package lanterix.webterminal.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/** Съест только состояние */
@Composable
fun <State : IState>IBaseViewModel<*, State, *>.collectAsState() = state.collectAsStateWithLifecycle()

/** SideEffect в 1 вьюМодели
 * Обработает эффект, по одному полю в одной вьюмодели
 */
@Composable
fun <SideEffect : ISideEffect>IBaseViewModel<*, *, SideEffect>.collectSideEffect(
    block: suspend CoroutineScope.(SideEffect) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Keyed on the view model, so collection restarts for a new instance and is cancelled when the
    // composable leaves composition.
    LaunchedEffect(this) {
        launch {
            // With the default minimum state STARTED, collection stops when the lifecycle drops
            // below it and resumes when it returns.
            this@collectSideEffect.sideEffect.flowWithLifecycle(
                lifecycle = lifecycleOwner
            ).collect { block(it) }
        }
    }
}

/** Action в 1 вьюМодели */
fun <A: IAction>IBaseViewModel<A, *, *>.sendAction(action: A) = handleAction(action)
