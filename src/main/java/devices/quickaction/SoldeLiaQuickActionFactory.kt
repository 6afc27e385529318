/*
 * Supplies the SoldeLia card as a quick action for qualifying properties. A feature flag gates the
 * card flow. While the flag is on, the flow follows the property's device list and emits the card
 * when the property is eligible and null otherwise, and the use case drops those nulls.
 */
package devices.quickaction

import account.model.Account
import app.cards.DeviceCardEventBase
import app.flags.ObroVelOnboardingQuickActionFlag
import app.heatpump2.SoldeLiaCard
import app.property.usage.PropertyDataSource
import app.property3.Property
import featureflag.FeatureFlagManager2
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import usage.isCadLite
import usage.isEsme

class SoldeLiaQuickActionFactory(
    private val featureFlagManager: FeatureFlagManager2,
    private val smartDevicesRepository: PropertyDataSource
): QuickActionFactory() {
    /**
     * The use case keeps this factory only when SoldeLiaCard::class is listed in the configured
     * quick actions.
     */
    override val key: KClass<SoldeLiaCard>
        get() = SoldeLiaCard::class

    override fun create(
        account: Account,
        property: Property?,
        hasDevices: Boolean
    ): Flow<DeviceCardEventBase?> {
        return featureFlagManager.observe(ObroVelOnboardingQuickActionFlag).flatMapLatest { enabled ->
            if (!enabled) flowOf(null)
            else isEligibleForSoldeLia(property).map { eligible ->
                if (eligible) {
                    SoldeLiaCard
                } else {
                    null
                }
            }
        }
    }

    // Eligible when the property has no CAD lite device but at least one ESME device.
    private fun isEligibleForSoldeLia(property: Property?): Flow<Boolean> {
        // Without a property the result is a fixed false, and a null device list counts as empty,
        // so [ESME] gives true, while [ESME, CAD lite] and an empty list give false.
        return property?.let { currentProperty ->
            smartDevicesRepository.observeProperty(currentProperty.id).map { devices ->
                !devices.orEmpty().any { device -> device.isCadLite() } && devices.orEmpty().any { device -> device.isEsme() }
            }
        } ?: flowOf(false)
    }
}
