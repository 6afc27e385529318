/*
 * Emits the add-heat-pump quick action when its onboarding flag is on and the fetch for the given
 * property returns nothing, and emits null otherwise. Each flag emission switches, through
 * flatMapLatest, between that per-property fetch and a constant null.
 */
package devices.quickaction

import account.model.Account
import actions.AddHeatpumpAction
import app.cards.DeviceCardEventBase
import featureflags.FeatureFlagManager2
import app.flags.OeHeatpumpOnboardingQuickActionFlag
import app.account.PropertyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.property3.Property

class CosyQuickActionFactory(
    private val featureFlagManager: FeatureFlagManager2,
    private val heatpumpControllersRepository: PropertyApi,
) : QuickActionFactory() {
    override val key = AddHeatpumpAction::class

    override fun create(
        account: Account,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<DeviceCardEventBase?> {
        return featureFlagManager.observe(OeHeatpumpOnboardingQuickActionFlag)
            .flatMapLatest { enabled ->
                if (enabled) {
                    eligibilityFlow(account, property).map {
                        if (it) AddHeatpumpAction else null
                    }
                } else {
                    flowOf(null)
                }
            }
    }

    private fun eligibilityFlow(account: Account, property: Property?): Flow<Boolean> {
        // With no property there is nothing to look up, so the action is never offered.
        if (property == null) {
            return flowOf(false)
        }
        return heatpumpControllersRepository.fetchProperties(
            accountNumber = account.number,
            propertyId = property.id,
        ).map { heatpumps ->
            heatpumps.isNullOrEmpty()
        }
    }
}
