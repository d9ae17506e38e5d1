/*
 * Defines every action the recovery screen can emit as one sealed type, so a `when` over it can
 * cover all cases without an else branch. Events without data are singleton objects. Field edits
 * are data classes that carry the whole new TextFieldValue, so text and selection travel together.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.ui.text.input.TextFieldValue
import lanterix.webterminal.compose.common.IAction

sealed interface RecoveryAction : IAction{
    object OnEndLogClick : RecoveryAction
    object OnSendLogClick : RecoveryAction
    /**
     * Only test crash, send container and open SQL query have matching Cancel actions; the other
     * clicks have none.
     */
    object OnTestCrashClick : RecoveryAction
    object OnTestCrashCancel : RecoveryAction
    object OnSendContainerClick : RecoveryAction
    object OnSendContainerCancel : RecoveryAction
    object OnUpdateClick : RecoveryAction
    object OnOpenSqlQueryClick : RecoveryAction
    object OnOpenSqlQueryCancel : RecoveryAction
    object OnOkayClick : RecoveryAction
    object OnReconnectClick : RecoveryAction
    object OnCloseClick : RecoveryAction
    object OnConnectRemoteControlClick : RecoveryAction
    data class OnHostChange(val value: TextFieldValue) : RecoveryAction
    data class OnPortChange(val value: TextFieldValue) : RecoveryAction
    data class OnLoginChange(val value: TextFieldValue) : RecoveryAction
    data class OnPasswordChange(val value: TextFieldValue) : RecoveryAction
}
