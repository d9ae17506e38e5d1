/*
 * Immutable, parcelable snapshot of the recovery screen: logs, progress, button enablement and
 * four connection text fields, each defaulting to an empty or off value.
 */
package lanterix.webterminal.compose.screens.recovery

import android.os.Parcelable
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import lanterix.webterminal.compose.common.IState
import lanterix.webterminal.compose.screens.recovery.model.IndexedLog
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility

/**
 * Parcelize generates the Parcelable code, and RawValue on the TextFieldValue fields makes the
 * plugin write them as raw values without checking their type; with every default, RecoveryState()
 * is the empty starting state.
 */
@Parcelize
data class RecoveryState(
    val logList: List<IndexedLog> = emptyList(),
    val progressBarVisibility: ProgressBarVisibility = ProgressBarVisibility.None,
    val progressIndicator: Boolean = false,
    val progress: Float = 0f,
    val isContainerUploading: Boolean = false,
    /**
     * Активировать кнопку "тест Crash"
     */
    val testCrashEnabled: Boolean = false,
    /**
     * Активировать кнопку "отправить контейнер"
     */
    val sendContainerEnabled: Boolean = false,
    /**
     * Активировать кнопку "Открыть SQL Query"
     */
    val openSqlQueryEnabled: Boolean = false,
    val hostValue: @RawValue TextFieldValue = TextFieldValue(),
    val portValue: @RawValue TextFieldValue = TextFieldValue(),
    val loginValue: @RawValue TextFieldValue = TextFieldValue(),
    val passwordValue: @RawValue TextFieldValue = TextFieldValue()
) : IState, Parcelable
