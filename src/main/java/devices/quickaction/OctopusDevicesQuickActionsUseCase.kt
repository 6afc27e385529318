/*
 * Builds a live list of quick-action cards for a devices screen. A feature flag gates the whole
 * list. While the flag is on, each injected factory whose key is listed in the screen
 * configuration contributes one flow, and the latest values of those flows are merged into a
 * single list. Factories that emit null are left out, and a result holding only the no-card event
 * becomes an empty list.
 */
package devices.quickaction

import account.model.Account
import app.cards.DeviceCardEventBase
import app.devices.Device
import app.cards.NoCardEvent
import app.flags.DevicesQuickActionsEnabledFlag
import app.property3.Property
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import ledger.model.LedgerNumber
import navigation3.ScreenProvider

public class OctopusDevicesQuickActionsUseCase(
    private val configuration: ScreenProvider,
    private val featureFlagManager: FeatureFlagManager2,
    private val actionFactories: Set<@JvmSuppressWildcards QuickActionFactory>
) : QuickActionProvider {
    override fun loadDevices(
        account: Account,
        ledgerNumber: LedgerNumber?,
        property: Property?,
        hasDevices: Boolean
    ): Flow<List<Device>> {
        // flatMapLatest cancels the previous combined flow on each flag emission, so the
        // configuration and factories are re-read whenever the flag changes.
        return featureFlagManager.observe(DevicesQuickActionsEnabledFlag).flatMapLatest { enabled ->
            val supportedFactories = actionFactories.filter {
                configuration().devices.quickActions.contains(it.key)
            }
            if (enabled && supportedFactories.isNotEmpty()) {
                val actionFlows = supportedFactories.map {
                    it.create(account, property, hasDevices)
                }
                // combine emits only after every factory flow has emitted at least once, then
                // again whenever any one changes; for example, emissions of null and NoCardEvent
                // reduce to [NoCardEvent] and then to an empty list.
                combine(actionFlows) {
                    val quickActions = it.filterNotNull()
                    // A lone "no card" action means there is nothing to show.
                    if (quickActions.size == 1 && quickActions.first() == NoCardEvent) {
                        emptyList()
                    } else {
                        quickActions
                    }
                }.distinctUntilChanged()
            } else {
                flowOf(emptyList())
            }
        }
    }
}
