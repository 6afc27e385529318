/*
 * Keeps write progress in a MutableStateFlow and exposes it read-only, so collectors see each
 * change. advanceProgress adds the current step to currentValue, setProgressState replaces the
 * whole state, and resetProgress restores the initial state.
 */
package app.ble

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProgressTrackerImpl : ProgressTracker {

    private val state = MutableStateFlow(WriteProgressState.initialState())
    override val progressFlow: StateFlow<WriteProgressState> = state.asStateFlow()

    /**
     * The step is taken from the state read just before the update. Starting from the initial
     * state (0 of 1, step 1), one call gives currentValue 1, which is 100 percent.
     */
    override fun advanceProgress() {
        val progressState = state.value
        state.update { it.copy(currentValue = progressState.currentValue + progressState.increments) }
    }

    override fun setProgressState(progressState: WriteProgressState) {
        state.value = progressState
    }

    override fun resetProgress() {
        state.value = WriteProgressState.initialState()
    }
}
