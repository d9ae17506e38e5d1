/*
 * Binds the SQL query view model to a stateless composition. Fields are read from the collected
 * state and passed down one by one. Each UI callback becomes one SqlQueryAction sent to the view
 * model. Side effects coming back are either shown as a snackbar or handed to the caller's close
 * callback.
 */
package lanterix.webterminal.compose.screens.sqlquery

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import lanterix.webterminal.compose.common.collectAsState
import lanterix.webterminal.compose.common.collectSideEffect
import lanterix.webterminal.compose.common.sendAction

@Composable
fun SqlQueryScreen(
    viewModel: SqlQueryViewModel,
    onCloseClick: () -> Unit
) {
    // Remembered across recompositions, so the side-effect handler and the composition share one
    // snackbar host.
    val scaffoldState = rememberScaffoldState()
    val state = viewModel.collectAsState()

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SqlQuerySideEffect.SendError -> launch {
                scaffoldState.snackbarHostState.showSnackbar(sideEffect.message)
            }
            // The close button never calls onCloseClick directly. It sends OnCloseClick, and
            // onCloseClick runs only when Close arrives here.
            SqlQuerySideEffect.Close -> {
                onCloseClick()
            }
        }
    }

    SqlQueryComposition(
        scaffoldState = scaffoldState,
        sqlQueryValue = state.value.sqlQueryValue,
        isError = state.value.isError,
        expanded = state.value.expanded,
        sendTableVisible = state.value.sendTableVisible,
        selectedOption = state.value.selectedOption,
        options = state.value.options,
        header = state.value.header,
        items = state.value.items,
        currentPage = state.value.currentPage,
        onSqlQueryChange = { viewModel.sendAction(SqlQueryAction.OnSqlQueryChange(it)) },
        onSelectOptionClick = { viewModel.sendAction(SqlQueryAction.OnSelectOptionClick(it)) },
        onReverseExpanded = { viewModel.sendAction(SqlQueryAction.OnReverseExpanded) },
        onCloseExpanded = { viewModel.sendAction(SqlQueryAction.OnCloseExpanded) },
        onExecuteClick = { viewModel.sendAction(SqlQueryAction.OnExecuteClick) },
        onNextClick = { viewModel.sendAction(SqlQueryAction.OnNextClick) },
        onPrevClick = { viewModel.sendAction(SqlQueryAction.OnPrevClick) },
        onSendTableClick = { viewModel.sendAction(SqlQueryAction.OnSendTableClick)},
        onCloseClick = { viewModel.sendAction(SqlQueryAction.OnCloseClick) }
    )
}
