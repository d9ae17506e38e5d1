/*
 * Pairs a log string with its index in a value Android can parcel.
 */
package lanterix.webterminal.compose.screens.recovery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IndexedLog(val index: Int, val log: String) : Parcelable
