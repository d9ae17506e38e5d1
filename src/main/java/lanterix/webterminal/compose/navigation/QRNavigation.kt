/*
 * Builds a four-route navigation graph on one NavController, starting at the splash; each route is
 * the name of a QRRoute entry.
 */
package lanterix.webterminal.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import lanterix.webterminal.compose.screens.recovery.RecoveryScreen
import lanterix.webterminal.compose.screens.splash.SplashScreen
import lanterix.webterminal.compose.screens.sqlquery.SqlQueryScreen

/**
 * Splash, then the web front end after its timeout; a long press on the splash opens Recovery,
 * and Recovery opens the SQL console.
 */
@Composable
fun QRNavigation(modifier: Modifier) {
    // Remembered, so the back stack survives recomposition.
    val navController = rememberNavController()
    NavHost(navController, startDestination = QRRoute.SplashScreen.name, modifier = modifier) {
        composable(QRRoute.SplashScreen.name) {
            SplashScreen(
                onLongClick = { navController.navigate(QRRoute.RecoveryScreen.name) },
                onTimeOut = {
                    navController.navigate(QRRoute.WebViewAppScreen.name) {
                        // Drops the splash itself from the back stack, so Back from the web view
                        // does not return to it.
                        popUpTo(QRRoute.SplashScreen.name) { inclusive = true }
                    }
                }
            )
        }
        composable(QRRoute.WebViewAppScreen.name) { ComposableSingletonsQRNavigationKt.`lambda-1`(it) }
        // Opened without popUpTo, so the splash stays below and closing Recovery pops back to it.
        composable(QRRoute.RecoveryScreen.name) {
            // viewModel() here is scoped to this destination's back stack entry.
            RecoveryScreen(
                viewModel(),
                onOpenSqlQueryClick = { navController.navigate(QRRoute.SqlQueryScreen.name) },
                onCloseClick = { navController.popBackStack() }
            )
        }
        composable(QRRoute.SqlQueryScreen.name) {
            // Closing pops back to Recovery, which opened this screen.
            SqlQueryScreen(viewModel(), onCloseClick = { navController.popBackStack() })
        }
    }
}
