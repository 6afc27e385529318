/*
 * Filters a mixed event flow down to Refresh events, in order, for the onboarding wizard reload;
 * any other value is skipped without reaching the collector.
 */
package app.flex.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class OnboardingWizardEvents(
    private val flow: Flow<Any>,
) : Flow<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh> {
    override suspend fun collect(collector: FlowCollector<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>) {
        flow
            .filterIsInstance<FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh>()
            .collect(collector)
    }
}
