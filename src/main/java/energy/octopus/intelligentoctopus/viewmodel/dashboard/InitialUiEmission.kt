package energy.octopus.intelligentoctopus.viewmodel.dashboard

import alerts.Alert
import kotlinx.coroutines.flow.FlowCollector

// Emits null before the alert flow produces its first value.
internal object InitialUiEmission {
    /**
     * combine waits until every source has emitted, so this null lets the dashboard build before
     * any alert arrives.
     */
    suspend operator fun invoke(collector: FlowCollector<Alert?>) = collector.emit(null)
}
