/*
 * Names three parcelable progress bar states: None, Progress and Failure.
 */
package lanterix.webterminal.compose.screens.recovery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProgressBarVisibility : Parcelable {
    None, Progress, Failure
}
