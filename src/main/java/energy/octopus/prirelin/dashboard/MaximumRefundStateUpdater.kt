/*
 * Replaces the content of a DashboardState with a Refund section built from the refund and label
 * captured at construction. Every other field is copied unchanged, and each call returns a new
 * state.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.network.model.MaximumRefund

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class MaximumRefundStateUpdater(
    private val refund: MaximumRefund,
    private val label: String
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return prev.copy(
            content = LegacyDashboardViewModel.DashboardContent.Refund(refund, label)
        )
    }
}
