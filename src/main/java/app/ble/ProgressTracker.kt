/*
 * Contract for publishing and stepping write progress as observable state.
 */
package app.ble

import kotlinx.coroutines.flow.StateFlow

interface ProgressTracker {

    val progressFlow: StateFlow<WriteProgressState>

    fun setProgressState(progressState: WriteProgressState)

    fun advanceProgress()

    fun resetProgress()
}
