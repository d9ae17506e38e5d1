package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Holds one shared instance per content lambda, so every call site reuses the same object instead
 * of building a new lambda on each recomposition. None of the bodies capture values.
 */
@Suppress("LocalVariableName")
internal object ComposableSingletonsRecoveryCompositionKt {
    internal val `lambda-1`: @Composable () -> Unit = { Text("Хост") }
    internal val `lambda-2`: @Composable () -> Unit = { Text("Порт") }
    /**
     * RowScope entries only fit row-scoped content slots; the others are plain content.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = { Text("Подключиться") }
    internal val `lambda-4`: @Composable () -> Unit = { Text("Логин") }
    internal val `lambda-5`: @Composable () -> Unit = { Text("Пароль") }
    internal val `lambda-6`: @Composable RowScope.() -> Unit = { Text("Переподключиться") }
    internal val `lambda-7`: @Composable RowScope.() -> Unit = { Text("Тест Crash") }
    internal val `lambda-8`: @Composable RowScope.() -> Unit = { Text("Отправить контейнер") }
    internal val `lambda-9`: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
    internal val `lambda-10`: @Composable RowScope.() -> Unit = { Text("SQL") }
    internal val `lambda-11`: @Composable RowScope.() -> Unit = { Text("В конец лога") }
    internal val `lambda-12`: @Composable RowScope.() -> Unit = { Text("Обновить") }
    internal val `lambda-13`: @Composable RowScope.() -> Unit = ComposableSingletonsRecoveryCompositionKt5
    internal val `lambda-14`: @Composable RowScope.() -> Unit = ComposableSingletonsRecoveryCompositionKt6
    /**
     * lambda-15 to lambda-17 wrap preview content rather than labels.
     */
    internal val `lambda-15`: @Composable () -> Unit = ComposableSingletonsRecoveryCompositionKt7
    internal val `lambda-16`: @Composable () -> Unit = ComposableSingletonsRecoveryCompositionKt8
    internal val `lambda-17`: @Composable () -> Unit = ComposableSingletonsRecoveryCompositionKt9
}
