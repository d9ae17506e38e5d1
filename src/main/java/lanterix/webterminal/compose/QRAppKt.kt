/*
 * Root composable: gets the QRAppViewModel, then renders the themed surface holding the
 * navigation.
 */
@file:JvmName("QRAppKt")

package lanterix.webterminal.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import lanterix.webterminal.compose.theme.QRMaterialTheme

@Composable
fun QRApp() {
    viewModel<QRAppViewModel>()
    QRMaterialTheme(ComposableSingletonsQRAppKt.lambda2)
}
