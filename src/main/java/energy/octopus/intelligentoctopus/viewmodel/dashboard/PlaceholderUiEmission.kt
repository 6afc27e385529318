package energy.octopus.intelligentoctopus.viewmodel.dashboard

import alerts.Alert
import kotlinx.coroutines.flow.FlowCollector

// Emits null before the alert flow produces its first value.
internal object PlaceholderUiEmission {
    /**
     * Without this null, flatMapConcat would produce no dashboard until the first alert is
     * emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Alert?>) {
        collector.emit(null)
    }
}
