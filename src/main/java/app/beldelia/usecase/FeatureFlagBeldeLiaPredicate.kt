/*
 * Answers the predicate by reading one boolean feature flag from the injected manager each time it
 * is invoked, keeping no cached value.
 */
package app.beldelia.usecase

import app.featureflags.FeatureFlagManager
import app.flags.SylaRaCardEnabledFlag as OctopusSylaRaCardEnabledFlag

class FeatureFlagBeldeLiaPredicate(
    private val featureFlagManager: FeatureFlagManager,
) : BeldeLiaPredicate {
    override fun invoke(): Boolean {
        return featureFlagManager.getFlagValue(OctopusSylaRaCardEnabledFlag)
    }
}
