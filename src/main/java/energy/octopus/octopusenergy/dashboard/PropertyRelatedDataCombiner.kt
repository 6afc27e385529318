/*
 * A suspend two-argument function that bundles the payment method selection fixed at construction
 * with a status value and an optional smart meter interest into one PropertyRelatedData.
 */
package energy.octopus.octopusenergy.dashboard

import energy.octopus.octopusenergy.dashboard.DashboardItem
import energy.octopus.network.model.LordeRioStatus
import payment.PaymentMethodSelection

private class PropertyRelatedDataCombiner(
    private val label: PaymentMethodSelection,
) : suspend (LordeRioStatus, DashboardItem.SmartMeterInterest?) -> LegacyDashboardViewModel.PropertyRelatedData {
    override suspend fun invoke(
        statusValue: LordeRioStatus,
        infoValue: DashboardItem.SmartMeterInterest?,
    ): LegacyDashboardViewModel.PropertyRelatedData {
        // A null infoValue passes straight through, so the result then carries no smart meter
        // interest.
        return LegacyDashboardViewModel.PropertyRelatedData(label, statusValue, infoValue)
    }
}
