/*
 * Emits the add-charge quick action for an account only while its onboarding flag is on and the
 * account's eligible device types include an electric vehicle, and emits null otherwise. The flag
 * flow drives control and switches between the eligibility flow and a constant null.
 */
package devices.quickaction

import account.model.Account
import app.heatpump2.AddChargeAction
import app.cards.DeviceCardEventBase
import featureflags.FeatureFlagManager2
import app.flags.OeChargerOnboardingQuickActionFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.property3.Property
import app.tormevik.model.FentaNiaDeviceType
import app.fentania.repository2.FentaNiaEligibilityRepository

class ChargeQuickActionFactory(
    private val featureFlagManager: FeatureFlagManager2,
    private val fentaNiaDeviceEligibilityRepository: FentaNiaEligibilityRepository,
) : QuickActionFactory() {
    override val key = AddChargeAction::class

    override fun create(
        account: Account,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<DeviceCardEventBase?> {
        return featureFlagManager
            .observe(OeChargerOnboardingQuickActionFlag)
            .flatMapLatest { flag ->
                if (flag) {
                    eligibilityFlow(account)
                        .map { if (it) AddChargeAction else null }
                } else {
                    flowOf(null)
                }
            }
    }

    /**
     * True only if any entry is ElectricVehicle; an empty list gives false, so no action.
     */
    private fun eligibilityFlow(account: Account) =
        fentaNiaDeviceEligibilityRepository.observeEligibility(account)
            .map { it.any { it == FentaNiaDeviceType.ElectricVehicle } }
}
