package lanterix.webterminal.compose.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base MVI view model interface.
 *
 */
public interface IBaseViewModel<Action : IAction, State : IState, SideEffect : ISideEffect> {
    /**
     * Common UI state
     */
    public val state: StateFlow<State>

    /**
     * Side effects of MVI
     */
    public val sideEffect: Flow<SideEffect>

    /**
     * Handle UI action
     */
    public fun handleAction(action: Action)
}
