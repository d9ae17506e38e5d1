/*
 * Draws the recovery screen as a stateless composable. Every value it shows and every action it
 * triggers comes in through parameters, so the caller owns the state and learns of user input only
 * through the callbacks. The visibility argument picks one of three layouts inside a centred,
 * full-size Box: the connection form with its log view and action buttons, a progress view for
 * building and sending the container, or a failure message with an OK button. Four previews render
 * it with defaults, with sample data, or in the failure state, some of them inside
 * QRMaterialTheme.
 */
package lanterix.webterminal.compose.screens.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import lanterix.webterminal.compose.components.RoundedCaribbeanGreenButton
import lanterix.webterminal.compose.components.RoundedCrimsonButton
import lanterix.webterminal.compose.components.RoundedWhiteSurface
import lanterix.webterminal.compose.components.RoundedYellowOrangeButton
import lanterix.webterminal.compose.screens.recovery.model.IndexedLog
import lanterix.webterminal.compose.screens.recovery.model.ProgressBarVisibility
import lanterix.webterminal.compose.theme.QRMaterialTheme
import lanterix.webterminal.compose.theme.QRTheme

/**
 * Holds no state of its own. The four text fields are controlled, so the caller must store the
 * TextFieldValue passed to each onXChange and pass it back as hostValue, portValue, loginValue or
 * passwordValue; otherwise typed text is dropped on the next recomposition. Every parameter has a
 * default, which lets the previews pass only the arguments they care about. progress is read only
 * when visibility is Progress and progressIndicator is true. state is handed to the log list, so
 * the caller can keep or drive its scroll position.
 */
@Composable
fun RecoveryComposition(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    visibility: ProgressBarVisibility = ProgressBarVisibility.None,
    progress: Float = 0.0f,
    progressIndicator: Boolean = false,
    logList: List<IndexedLog> = emptyList(),
    testCrashEnabled: Boolean = false,
    sendContainerEnabled: Boolean = false,
    openSqlQueryEnabled: Boolean = false,
    hostValue: TextFieldValue = TextFieldValue(),
    portValue: TextFieldValue = TextFieldValue(),
    loginValue: TextFieldValue = TextFieldValue(),
    passwordValue: TextFieldValue = TextFieldValue(),
    onHostChange: (TextFieldValue) -> Unit = {},
    onPortChange: (TextFieldValue) -> Unit = {},
    onLoginChange: (TextFieldValue) -> Unit = {},
    onPasswordChange: (TextFieldValue) -> Unit = {},
    onConnectRemoteControlClick: () -> Unit = {},
    onTestCrashCancel: () -> Unit = {},
    onSendContainerCancel: () -> Unit = {},
    onOpenSqlQueryCancel: () -> Unit = {},
    onReconnectClick: () -> Unit = {},
    onTestCrashClick: () ->Unit = {},
    onSendContainerClick: () -> Unit = {},
    onEndLogClick: () -> Unit = {},
    onUpdateClick: () -> Unit = {},
    onSendLogClick: () -> Unit = {},
    onOkClick: () -> Unit = {},
    onOpenSqlQueryClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // Scaffold supplies the curiousBlue background. Its content padding is applied only to the
    // form layout; the progress and failure columns are centred by the Box without it.
    Scaffold(
        modifier = modifier,
        backgroundColor = QRTheme.colors.curiousBlue
    ) { paddingValues: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // Any ProgressBarVisibility other than None, Progress or Failure falls to the else
            // branch and leaves the Box empty.
            when (visibility) {
                ProgressBarVisibility.None -> Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // height(IntrinsicSize.Min) makes this row as tall as its tallest child's
                    // minimum intrinsic height. That gives fillMaxHeight on the children below a
                    // bounded height to stretch to, so the connect and reconnect buttons and the
                    // right-hand columns line up with the text fields.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Takes all the width left over after the two columns to its right, which
                        // size themselves to their content. Inside each of its rows, equal weights
                        // give each of the three children one third of the row width.
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Row(
                                modifier = Modifier.height(IntrinsicSize.Min),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                OutlinedTextField(
                                    value = hostValue,
                                    onValueChange = onHostChange,
                                    modifier = Modifier.weight(1.0f),
                                    placeholder = ComposableSingletonsRecoveryCompositionKt.`lambda-1`
                                )
                                OutlinedTextField(
                                    value = portValue,
                                    onValueChange = onPortChange,
                                    modifier = Modifier.weight(1.0f),
                                    placeholder = ComposableSingletonsRecoveryCompositionKt.`lambda-2`
                                )
                                // The connect button stretches to the text-field height through
                                // fillMaxHeight, which works because its row measures at
                                // IntrinsicSize.Min.
                                RoundedCaribbeanGreenButton(
                                    onConnectRemoteControlClick,
                                    Modifier.fillMaxHeight().weight(1.0f)
                                ) {
                                    ComposableSingletonsRecoveryCompositionKt.`lambda-3`(this)
                                }
                            }
                            Row(
                                modifier = Modifier.height(IntrinsicSize.Min),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                OutlinedTextField(
                                    value = loginValue,
                                    onValueChange = onLoginChange,
                                    modifier = Modifier.weight(1.0f),
                                    placeholder = ComposableSingletonsRecoveryCompositionKt.`lambda-4`
                                )
                                OutlinedTextField(
                                    value = passwordValue,
                                    onValueChange = onPasswordChange,
                                    modifier = Modifier.weight(1.0f),
                                    placeholder = ComposableSingletonsRecoveryCompositionKt.`lambda-5`
                                )
                                // The reconnect button sits in the login/password row and is sized
                                // the same way as the connect button above it.
                                RoundedCaribbeanGreenButton(
                                    onReconnectClick,
                                    Modifier.fillMaxHeight().weight(1.0f)
                                ) {
                                    ComposableSingletonsRecoveryCompositionKt.`lambda-6`(this)
                                }
                            }
                        }
                        // width(IntrinsicSize.Max) sizes this column to its widest button's
                        // content, and fillMaxWidth then makes both crimson buttons that same
                        // width. weight(1.0f) on each button splits the column's height in half.
                        Column(
                            modifier = Modifier.width(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The arguments are passed positionally: the modifier, the click
                            // callback, the cancel callback, then the testCrashEnabled flag. The
                            // send-container button below uses the same order with its own
                            // callbacks and flag.
                            RoundedCrimsonButton(
                                Modifier.fillMaxWidth().weight(1.0f),
                                onTestCrashClick,
                                onTestCrashCancel,
                                testCrashEnabled
                            ) {
                                ComposableSingletonsRecoveryCompositionKt.`lambda-7`(this)
                            }
                            RoundedCrimsonButton(
                                Modifier.fillMaxWidth().weight(1.0f),
                                onSendContainerClick,
                                onSendContainerCancel,
                                sendContainerEnabled
                            ) {
                                ComposableSingletonsRecoveryCompositionKt.`lambda-8`(this)
                            }
                        }
                        // fillMaxHeight takes the top row's intrinsic height, and SpaceBetween
                        // pushes the close icon to the top and the 48 dp SQL button to the bottom.
                        // The 8 dp Spacer keeps a minimum gap when the row is short.
                        Column(
                            modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            IconButton(
                                onClick = onCloseClick
                            ) {
                                ComposableSingletonsRecoveryCompositionKt.`lambda-9`()
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            RoundedYellowOrangeButton(
                                Modifier.size(48.dp),
                                onOpenSqlQueryClick,
                                onOpenSqlQueryCancel,
                                openSqlQueryEnabled
                            ) {
                                ComposableSingletonsRecoveryCompositionKt.`lambda-10`(this)
                            }
                        }
                    }
                    // weight(1.0f) gives the log surface all the vertical space left in the column
                    // after the top row, the 48 dp bottom row and the 16 dp gaps. The value
                    // returned by RecoveryLogColumn(state, logList) is invoked here as the
                    // surface's content.
                    RoundedWhiteSurface(Modifier.fillMaxWidth().weight(1.0f)) {
                        RecoveryLogColumn(state, logList)()
                    }
                    // The bottom row is fixed at 48 dp tall. The end-log and update buttons split
                    // the width evenly, and the send-log button takes only its own width.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        RoundedCaribbeanGreenButton(onEndLogClick, Modifier.weight(1.0f).fillMaxHeight()) {
                            ComposableSingletonsRecoveryCompositionKt.`lambda-11`(this)
                        }
                        RoundedCaribbeanGreenButton(onUpdateClick, Modifier.weight(1.0f).fillMaxHeight()) {
                            ComposableSingletonsRecoveryCompositionKt.`lambda-12`(this)
                        }
                        // Unlike the SQL query button, this one gets an empty cancel lambda, and a
                        // literal false where the other yellow-orange call passes
                        // openSqlQueryEnabled.
                        RoundedYellowOrangeButton(Modifier.fillMaxHeight(), onSendLogClick, {}, false) {
                            ComposableSingletonsRecoveryCompositionKt.`lambda-13`(this)
                        }
                    }
                }
                // This is the progress layout; its title reads in English as building and sending
                // the container. It is not wrapped in the Scaffold padding.
                ProgressBarVisibility.Progress -> Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    Text(
                        text = "Формирование и отправка контейнера",
                        color = QRTheme.colors.white,
                    )
                    // When progressIndicator is true, a determinate bar is drawn from progress;
                    // Compose expects values from 0.0 to 1.0, so 0.5 fills half the bar. When it
                    // is false, an indeterminate animated bar is drawn and progress is ignored.
                    if (progressIndicator) {
                        LinearProgressIndicator(
                            progress = progress,
                            color = QRTheme.colors.caribbeanGreen,
                            backgroundColor = QRTheme.colors.white
                        )
                    } else {
                        LinearProgressIndicator(
                            color = QRTheme.colors.caribbeanGreen,
                            backgroundColor = QRTheme.colors.white
                        )
                    }
                }
                // This is the failure layout: two messages, reading in English "An error
                // occurred!" and "Internet connection error!", then an OK button that calls
                // onOkClick. The caller has to change visibility for the screen to leave this
                // state.
                ProgressBarVisibility.Failure -> Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    Text(
                        text = "Произошла ошибка!",
                        color = QRTheme.colors.white
                    )
                    Text(
                        text = "Ошибка интернет соединения!",
                        color = QRTheme.colors.white
                    )
                    RoundedCrimsonButton(onClick = onOkClick) {
                        ComposableSingletonsRecoveryCompositionKt.`lambda-14`(this)
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Fills host and port with sample text and builds 100 log entries, indexed 0 to 99, so the log
 * area has enough rows to scroll.
 */
@Preview
@Composable
fun RecoveryCompositionPreview(
) {
    val hostValue = TextFieldValue("0.0.0.0")
    val portValue = TextFieldValue("80")
    val logList = (0..99).map { IndexedLog(it, "Hello world $it!!!") }
    RecoveryComposition(
        hostValue = hostValue,
        portValue = portValue,
        logList = logList
    )
}

/**
 * Shows the same sample data as RecoveryCompositionPreview, drawn inside QRMaterialTheme.
 */
@Preview
@Composable
fun RecoveryCompositionPreviewQRMaterialTheme(
) {
    QRMaterialTheme {
        RecoveryCompositionPreview()
    }
}

/**
 * Passes no arguments, so visibility stays None and the form layout is drawn inside
 * QRMaterialTheme with empty fields and an empty log.
 */
@Preview
@Composable
fun RecoveryCompositionProgressPreviewQRMaterialTheme() {
    QRMaterialTheme {
        RecoveryComposition()
    }
}

/**
 * Sets only visibility, to Failure, so the preview shows the two error messages and the OK button.
 */
@Preview
@Composable
fun RecoveryCompositionProgressFailurePreviewQRMaterialTheme() {
    QRMaterialTheme {
        RecoveryComposition(visibility = ProgressBarVisibility.Failure)
    }
}
