/*
 * Turns recovery-screen actions into state updates, side effects and background work.
 * receiveAction is the single entry point: edits to text fields copy into RecoveryState, while
 * clicks either send a side effect or start a coroutine in viewModelScope. Log loading, log
 * sending and container upload run on Dispatchers.IO, and their failures go to the logger through
 * a CoroutineExceptionHandler. containerUploadingJob is the only state kept outside RecoveryState,
 * and it stops a second upload from starting while one is running.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactor.awaitSingleOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.compose.common.BaseViewModel
import lanterix.webterminal.compose.logic.model.StartSupportServiceSessionCommand
import lanterix.webterminal.compose.logic.model.StopSupportServiceSessionCommand
import lanterix.webterminal.compose.logic.service.AppCommandService
import lanterix.webterminal.compose.screens.recovery.model.IndexedLog
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility
import ru.lanterix.slf4j.warn

class RecoveryViewModel : BaseViewModel<RecoveryAction, RecoveryState, RecoverySideEffect>(
    initState = RecoveryState()
) {

    private val logger: Logger = LoggerFactory.getLogger(RecoveryViewModel::class.java)
    /**
     * Holds the running upload so that sendContainer can refuse to start a second one.
     */
    private var containerUploadingJob: Job? = null

    override fun receiveAction(action: RecoveryAction) {
        when (action) {
            is RecoveryAction.OnHostChange -> sendState { copy(hostValue = action.value) }
            is RecoveryAction.OnLoginChange -> sendState { copy(loginValue = action.value) }
            is RecoveryAction.OnPasswordChange -> sendState { copy(passwordValue = action.value) }
            is RecoveryAction.OnPortChange -> sendState { copy(portValue = action.value) }
            is RecoveryAction.OnConnectRemoteControlClick -> connectRemoteControl()
            RecoveryAction.OnOpenSqlQueryClick -> sendSideEffect(RecoverySideEffect.OpenSqlQuery)
            RecoveryAction.OnCloseClick -> sendSideEffect(RecoverySideEffect.Close)
            RecoveryAction.OnEndLogClick -> endLog()
            RecoveryAction.OnUpdateClick -> update()
            RecoveryAction.OnSendContainerClick -> sendContainer()
            // Throws straight out of receiveAction to whatever dispatched the action. Nothing here
            // catches it.
            RecoveryAction.OnTestCrashClick -> throw RuntimeException("Test Crash")
            RecoveryAction.OnOkayClick -> okay()
            // Each of these three actions flips its flag, so two calls bring it back to where it
            // started.
            RecoveryAction.OnTestCrashCancel -> sendState { copy(testCrashEnabled = !testCrashEnabled) }
            RecoveryAction.OnSendContainerCancel -> sendState { copy(sendContainerEnabled = !sendContainerEnabled) }
            RecoveryAction.OnOpenSqlQueryCancel -> sendState { copy(openSqlQueryEnabled = !openSqlQueryEnabled) }
            RecoveryAction.OnSendLogClick -> sendLog()
            RecoveryAction.OnReconnectClick -> reconnect()
        }
    }

    private fun connectRemoteControl() {
        val host = stateValue.hostValue.text
        val port = stateValue.portValue.text
        // A blank host or a port that is not an integer falls back to the fixed defaults. For
        // example, port text "abc" gives 20003.
        val hostParam = host.takeIf { it.isNotBlank() } ?: "203.0.113.1"
        val portParam = port.toIntOrNull() ?: 20003
        // The stop command is queued before the start command, so any open session is ended first.
        // trySend does not suspend, and its result is not checked.
        AppCommandService.commandChannel.trySend(StopSupportServiceSessionCommand)
        AppCommandService.commandChannel.trySend(StartSupportServiceSessionCommand(hostParam, portParam))
    }

    private fun endLog() {
        with(stateValue.logList) {
            val lastIndex = lastIndex
            // Only lists with at least two entries scroll. Five entries send EndLog(4), while one
            // entry (lastIndex 0) or an empty list sends nothing.
            if (lastIndex > 0) sendSideEffect(RecoverySideEffect.EndLog(lastIndex))
        }
    }

    private fun update() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> logger.warn(throwable) }) {
            val log: List<IndexedLog> = ServiceLocator.logService().getFullLog { inputStream ->
                inputStream.reader(charset = Charsets.UTF_8).buffered().use {
                    // Each UTF-8 line gets its zero-based position, so the third line becomes
                    // IndexedLog(2, line).
                    it.lineSequence().mapIndexed { index, line ->
                        IndexedLog(index, line)
                    }.toList()
                }
            }
            // Replaces the whole list. If reading fails, the handler logs the error and the old
            // list stays.
            sendState {
                copy(
                    logList = log
                )
            }
        }
    }

    private fun sendContainer() {
        // Проверка что загрузка файла уже идет
        if (containerUploadingJob?.isActive == true) return
        containerUploadingJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            logger.warn(throwable)
            // Only real failures get here. Cancellation does not call a CoroutineExceptionHandler,
            // so the cancel() calls below never show Failure.
            sendState { copy(progressBarVisibility = ProgressBarVisibility.Failure) }
        }) {
            // Resets progress and the uploading flag before each new attempt.
            sendState {
                copy(
                    progressBarVisibility = ProgressBarVisibility.Progress,
                    isContainerUploading = false,
                    progress = 0f
                )
            }
            ServiceLocator.appContainerService().sendContainer {
                // Progress is collected in a child coroutine, so the collector runs alongside the
                // upload that sendContainer does.
                launch {
                    sendState { copy(isContainerUploading = true) }
                    it.collectLatest {
                        sendState { copy(progress = it) }
                        if (it < 1f) return@collectLatest
                        sendState { copy(progressBarVisibility = ProgressBarVisibility.None) }
                        // Once progress reaches 1f, the bar is hidden and this child coroutine
                        // cancels itself to stop collecting.
                        cancel()
                    }
                }
            }
            // Runs after sendContainer returns and cancels the outer job, which also cancels the
            // collecting child if it is still active.
            cancel()
        }
    }

    private fun okay() {
        // Hides the progress bar whatever state it is in, for example after Failure.
        sendState { copy(progressBarVisibility = ProgressBarVisibility.None) }
    }

    private fun sendLog() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> logger.warn(throwable) }) {
            ServiceLocator.mattermostService().sendLog()
        }
    }

    private fun reconnect() {
        // With no dispatcher given, this runs on viewModelScope's default main dispatcher. The
        // login and password are read when the coroutine starts, and the result of the Mono is
        // thrown away.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> logger.warn(throwable) }) {
            ServiceLocator.replicationService().reconnect(stateValue.loginValue.text, stateValue.passwordValue.text).awaitSingleOrNull()
        }
    }

}
