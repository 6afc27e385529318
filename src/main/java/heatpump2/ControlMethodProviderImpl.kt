/*
 * Picks the control method stream for a heat pump based on a feature flag.
 */
package heatpump2

import app.account.AccountApi
import app.featureflags.FeatureFlagManager
import app.flags.HeatpumpIoSmartControlEnabledFlag
import heatpump.ControlMode as ControlMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ControlMethodProviderImpl(
    private val heatpumpConfigurationRepository: AccountApi,
    private val featureFlagManager: FeatureFlagManager,
) : ControlMethodProvider {
    override fun observeControlMethod(
        accountNumber: String,
        euid: String
    ): Flow<ControlMethod> {
        // With the flag on, the repository's flow is returned as is, so its updates reach the
        // caller.
        if (featureFlagManager.isEnabled(flag = HeatpumpIoSmartControlEnabledFlag)) {
            return heatpumpConfigurationRepository.fetchAccountSummary(accountNumber, euid)
        }
        // With the flag off, the caller gets a flow holding only Manual, which then completes.
        return flowOf(ControlMethod.Manual)
    }
}
