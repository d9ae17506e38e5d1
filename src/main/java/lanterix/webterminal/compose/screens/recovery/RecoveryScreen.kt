/*
 * Connects the recovery view model to its stateless composition. State flows down as plain values,
 * and each user event flows back up as a RecoveryAction sent to the view model. Side effects from
 * the view model are handled apart from state. Close and OpenSqlQuery go to the caller's
 * callbacks, and EndLog scrolls the shared list state.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import kotlinx.coroutines.launch

import lanterix.webterminal.compose.common.collectAsState
import lanterix.webterminal.compose.common.collectSideEffect
import lanterix.webterminal.compose.common.sendAction

@Composable
fun RecoveryScreen(
    viewModel: RecoveryViewModel,
    onOpenSqlQueryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Remembered across recompositions, so the scroll position survives. The same instance drives
    // the composition's list and the EndLog scroll below, which is why it is created here rather
    // than inside the composition.
    val lazyListState = rememberLazyListState()
    // This is a delegated read, so each new state re-runs this composable and refreshes every
    // argument passed below.
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { effect ->
        when (effect) {
            // The caller's close callback runs only when this effect arrives. The Close button
            // below only sends an action, so the view model decides whether the screen actually
            // closes.
            RecoverySideEffect.Close -> onCloseClick()
            is RecoverySideEffect.EndLog -> launch {
                lazyListState.animateScrollToItem(effect.index)
            }
            // Like Close, the caller's navigation runs only on this effect, not directly on the
            // button press.
            RecoverySideEffect.OpenSqlQuery -> onOpenSqlQueryClick()
        }
    }
    // Each callback only wraps its input in a RecoveryAction and changes nothing locally, so every
    // value shown comes from the view model's state.
    RecoveryComposition(
        state = lazyListState,
        visibility = state.progressBarVisibility,
        progress = state.progress,
        progressIndicator = state.progressIndicator,
        logList = state.logList,
        testCrashEnabled = state.testCrashEnabled,
        sendContainerEnabled = state.sendContainerEnabled,
        openSqlQueryEnabled = state.openSqlQueryEnabled,
        hostValue = state.hostValue,
        portValue = state.portValue,
        loginValue = state.loginValue,
        passwordValue = state.passwordValue,
        onHostChange = { viewModel.sendAction(RecoveryAction.OnHostChange(it)) },
        onPortChange = { viewModel.sendAction(RecoveryAction.OnPortChange(it)) },
        onLoginChange = { viewModel.sendAction(RecoveryAction.OnLoginChange(it)) },
        onPasswordChange = { viewModel.sendAction(RecoveryAction.OnPasswordChange(it)) },
        onConnectRemoteControlClick = { viewModel.sendAction(RecoveryAction.OnConnectRemoteControlClick) },
        onTestCrashCancel = { viewModel.sendAction(RecoveryAction.OnTestCrashCancel) },
        onSendContainerCancel = { viewModel.sendAction(RecoveryAction.OnSendContainerCancel) },
        onOpenSqlQueryCancel = { viewModel.sendAction(RecoveryAction.OnOpenSqlQueryCancel) },
        onReconnectClick = { viewModel.sendAction(RecoveryAction.OnReconnectClick) },
        onTestCrashClick = { viewModel.sendAction(RecoveryAction.OnTestCrashClick) },
        onSendContainerClick = { viewModel.sendAction(RecoveryAction.OnSendContainerClick) },
        onEndLogClick = { viewModel.sendAction(RecoveryAction.OnEndLogClick) },
        onUpdateClick = { viewModel.sendAction(RecoveryAction.OnUpdateClick) },
        onSendLogClick = { viewModel.sendAction(RecoveryAction.OnSendLogClick) },
        onOkClick = { viewModel.sendAction(RecoveryAction.OnOkayClick) },
        onOpenSqlQueryClick = { viewModel.sendAction(RecoveryAction.OnOpenSqlQueryClick) },
        onCloseClick = { viewModel.sendAction(RecoveryAction.OnCloseClick) }
    )
}
