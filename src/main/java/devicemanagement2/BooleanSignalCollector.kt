package devicemanagement2

import kotlinx.coroutines.flow.FlowCollector

// Consumes the disconnection flow without acting on the emitted values.
internal object BooleanSignalCollector : FlowCollector<Boolean> {
    /**
     * Returns for either value, so collecting just waits for the flow to end.
     */
    override suspend fun emit(value: Boolean) {
        if (value) return
    }
}
