package app.usage.ui

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import usage.viewmodel.UsageScreenViewModel

internal class UsageScreenStateCollector(
    private val onEvent: (UsageScreenViewModel.Event) -> Unit,
    private val lifecycleState: State<Lifecycle.State>,
) {
    // Requests a refresh once the screen has reached the STARTED state.
    suspend fun collect() {
        val state = lifecycleState.value

        // Only an exact STARTED match sends Refresh, so RESUMED sends none. The state is read once
        // per call.
        if (state == Lifecycle.State.STARTED) {
            onEvent(UsageScreenViewModel.Event.Refresh)
        }
    }
}
