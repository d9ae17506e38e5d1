/*
 * Turns start and stop commands from a shared command channel into a single support-service
 * connection for the life of this view model. A start launches connect on the IO dispatcher and
 * keeps that coroutine in supportServiceJob. A stop calls disconnect and then waits for that
 * coroutine to end. Commands are handled one at a time in arrival order, so a pending stop holds
 * back every later command until the connection coroutine finishes.
 */
package lanterix.webterminal.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.compose.logic.model.StartSupportServiceSessionCommand
import lanterix.webterminal.compose.logic.model.StopSupportServiceSessionCommand
import lanterix.webterminal.compose.logic.service.AppCommandService
import ru.lanterix.slf4j.warn
import ru.lanterix.terminal.client.api.support.SupportService

/**
 * Главная вью модель приложения, реагирует на общие команды
 */
class QRAppViewModel : ViewModel() {

    private var supportServiceJob: Job? = null
    private val supportService: SupportService = ServiceLocator.supportService()

    internal val logger: Logger = LoggerFactory.getLogger(QRAppViewModel::class.java)

    init {
        receiveCommands()
    }

    private fun receiveCommands() = viewModelScope.launch {
        // Suspends until the next command arrives and leaves the loop once the channel closes or
        // the scope is cancelled.
        for (command in AppCommandService.commandChannel) {
            when (command) {
                is StartSupportServiceSessionCommand -> startSession(command)
                is StopSupportServiceSessionCommand -> stopSession()
            }
        }
    }

    private suspend fun stopSession() {
        // Calls disconnect only while a connection coroutine is running; join on a null job is
        // skipped.
        if (supportServiceJob?.isActive == true) {
            supportService.disconnect()
        }
        supportServiceJob?.join()
    }

    private fun startSession(command: StartSupportServiceSessionCommand) = startSession(
        command.ip,
        command.port
    )

    private fun startSession(
        ip: String,
        port: Int
    ) {
        // While a connection is active, a second start is dropped rather than queued.
        if (supportServiceJob?.isActive == true) {
            return
        }

        // The handler logs failures from connect as warnings instead of letting them propagate.
        val context = CoroutineExceptionHandler { _, throwable ->
            logger.warn(throwable)
        }
            .plus(SupervisorJob())
            .plus(Dispatchers.IO)

        supportServiceJob = viewModelScope.launch(context) {
            supportService.connect(ip, port)
        }
    }

}
