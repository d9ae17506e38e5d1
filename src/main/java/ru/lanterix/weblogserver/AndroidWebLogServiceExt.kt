package ru.lanterix.weblogserver

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Запустить службу просмотра логов на вашем android устройстве.
 * Запускается каждый раз, когда ComponentActivity переходит в состояние RESUMED,
 * можно получить доступ через порт [port]
 */
fun ComponentActivity.configureWebLogService(port: Int = 12345) {
    lifecycleScope.launch {
        lifecycle.currentStateFlow.collect {
            // start runs on every return to RESUMED, not just the first, so repeated calls must be
            // tolerated.
            if (it == Lifecycle.State.RESUMED) {
                // The application context outlives this activity.
                AndroidWebLogService(this@configureWebLogService.applicationContext).start(port)
            }
        }
    }
}
