/*
 * Sets the content of a DashboardState from an optional meter-reading prompt and copies every
 * other field unchanged.
 */
package energy.octopus.prirelin.dashboard

import meterreading.MeterReadingPrompt

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class PromptStateUpdater(
    private val prompt: MeterReadingPrompt?,
    private val label: String
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        // A non-null prompt gives SubmitMeterReadingNavigation with the stored label. A null
        // prompt gives EmptySection, and the label is not used.
        val content = prompt?.let {
            LegacyDashboardViewModel.DashboardContent.SubmitMeterReadingNavigation(label, it)
        } ?: LegacyDashboardViewModel.DashboardContent.EmptySection
        return prev.copy(content = content)
    }
}
