package lanterix.webterminal.compose.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base class for ViewModels in the MVI architecture.
 */
public abstract class BaseViewModel<Action : IAction, State : IState, SideEffect : ISideEffect>(
    initState: State,
) : ViewModel(), IBaseViewModel<Action, State, SideEffect> {
    /**
     * Mutable state
     */
    private val mutableState = MutableStateFlow(initState)

    /**
     * Mutable side effect
     */
    private val mutableSideEffect = Channel<SideEffect>(Channel.UNLIMITED)

    /**
     * Actions
     */
    private val actions = Channel<Action>(Channel.UNLIMITED)

    /**
     * State
     */
    final override val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Side effect
     */
    final override val sideEffect: Flow<SideEffect> = mutableSideEffect.receiveAsFlow()

    /**
     * Current state
     */
    protected val stateValue get() = state.value

    init {
        viewModelScope.launch {
            // Actions are handled one at a time, in the order they were sent.
            actions.consumeEach { action ->
                receiveAction(action)
            }
        }
    }

    /**
     * Processes an action.
     *
     * @param action action to process
     */
    protected abstract fun receiveAction(action: Action)

    /**
     * Handles user action.
     *
     * @param action action to process
     */
    final override fun handleAction(action: Action) {
        // The unlimited buffer means this only fails once the channel is cancelled in onCleared,
        // and getOrThrow then throws.
        actions.trySend(action).getOrThrow()
    }

    /**
     * A helper method used by children to force state updates. Sends an updated state to
     * [MutableStateFlow].
     *
     * @param block function with the current state as parameter returning a new one
     */
    fun sendState(block: State.() -> State) {
        // Compare-and-set retry: if another thread changes the state between the read and the set,
        // the loop runs again, so block may run more than once and must not have side effects.
        do {
            val oldState = mutableState.value
            val newState = oldState.block()
        } while (!mutableState.compareAndSet(oldState, newState))
    }

    /**
     * A helper method used by children to force side effect. Sends a side effect to
     * [mutableSideEffect].
     *
     * @param sideEffect side effect to send
     */
    fun sendSideEffect(sideEffect: SideEffect) {
        // Buffered until collected; each side effect reaches only one collector.
        mutableSideEffect.trySend(sideEffect)
    }

    /**
     * Called when the ViewModel is cleared. Cancels actions channel.
     */
    override fun onCleared() {
        super.onCleared()
        // Pending unprocessed actions are dropped.
        actions.cancel()
    }
}
