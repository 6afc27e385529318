/*
 * Decides tariff enrollment by matching an account's enrolled product codes against a
 * comma-separated code list. Each Intelligent Octopus tariff reads its list from its own feature
 * flag. Any other tariff type, or an empty flag, yields null rather than false.
 */
package app.beldelia.usecase

import account.model.Account
import app.featureflags.FeatureFlagManager
import app.flags.TariffIoFluxProductCodesFlag as OctopusTariffIoFluxProductCodesFlag
import app.flags.TariffIoGoProductCodesFlag as OctopusTariffIoGoProductCodesFlag
import app.heatpump.provisioning.HeatpumpProvisioningRepository
import app.beldelia.model.IntelligentOctopusTariffType
import app.beldelia.model.TariffType

class OctopusCheckIsEnrolledOnTariffUseCaseImpl(
    private val repository: HeatpumpProvisioningRepository,
    private val featureFlagManager: FeatureFlagManager,
) : BeldeLiaEnrollmentCheck {
    override suspend fun isEnrolledOnTariff(tariffType: TariffType, account: Account): Boolean? {
        if (tariffType !is IntelligentOctopusTariffType) return null

        val productCodes = when (tariffType) {
            IntelligentOctopusTariffType.IntelligentOctopusGo ->
                featureFlagManager.getFlagValue(OctopusTariffIoGoProductCodesFlag)

            IntelligentOctopusTariffType.IntelligentOctopusFlux ->
                featureFlagManager.getFlagValue(OctopusTariffIoFluxProductCodesFlag)
        }

        if (productCodes.isEmpty()) return null

        // Codes are split on bare commas with no trimming, so the flag must list them without
        // spaces: "A,B" matches an enrolled product "B", but "A, B" does not.
        val productCodesList = productCodes.split(",")

        val enrolledProducts = repository.getEnrolledProductCodes(account.number)

        // True as soon as any enrolled code is in the configured list; no enrolled products gives
        // false.
        return enrolledProducts.any { productCodesList.contains(it) }
    }
}
