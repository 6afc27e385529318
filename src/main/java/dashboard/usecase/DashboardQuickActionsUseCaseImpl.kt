/*
 * Builds the dashboard quick-action list for an account, gated by a feature flag and the
 * configured action ids. Each matching factory yields a flow of optional actions, and these flows
 * are merged into one list without nulls or consecutive repeats.
 */
package dashboard.usecase

import account.model.Account
import app.property3.Property
import featureflag.DashboardQuickActionsEnabledFlag
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction
import appconfig.AppConfigurationProvider

internal class DashboardQuickActionsUseCaseImpl(
    private val configuration: AppConfigurationProvider,
    private val featureFlagManager: FeatureFlagManager2,
    private val actionFactories: Set<DashboardQuickActionFactory>
) : DashboardQuickActionsUseCase {

    override operator fun invoke(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean
    ): Flow<List<DashboardQuickAction>> {
        // Read once per call, so configuration changes show up only on a new invocation.
        val config = configuration()
        return featureFlagManager.observe(DashboardQuickActionsEnabledFlag)
            .flatMapLatest { enabled ->
                val factories = actionFactories.filter { it.id in config.dashboard.quickActions }
                // Combine emits only after every factory flow has emitted once. When the flag
                // turns off, flatMapLatest cancels the combined flows.
                if (enabled)
                    combine(factories.map { it.create(account.number, ledgerNumber) }) { it.toList() }
                        // Combining no flows emits nothing, so fall back to an empty list.
                        .onEmpty { emit(emptyList()) }
                        .map { it.filterNotNull() }.distinctUntilChanged()
                else flowOf(emptyList())
            }
    }
}
