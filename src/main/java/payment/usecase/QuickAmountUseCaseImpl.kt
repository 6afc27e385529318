/*
 * Returns preset amounts for an instruction kind. It returns an empty list when the quick-amount
 * flag is off or the configuration does not support quick amounts. The flag is checked before the
 * selected instance is fetched, so a disabled flag skips that lookup. In the unsupported case the
 * instance is logged before the empty list is returned.
 */
package payment.usecase

import app.dalvetia.LordeRioInfo
import app.logging.AppLogger
import app.money2.Money
import app.kraken.selection.KrakenSelectionRepository as InstanceSelectionRepository
import featureflag.OneOffPaymentQuickAmountsFlag
import featureflag.manager.FeatureFlagManager
import navigation3.ScreenProvider
import mobile.kraken.payment.InstructionKind

class QuickAmountUseCaseImpl(
    private val krakenSelectionRepository: InstanceSelectionRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val configuration: ScreenProvider,
    private val logger: AppLogger,
) : QuickAmountUseCase {

    override suspend operator fun invoke(topUpType: InstructionKind): List<Money> {
        if (featureFlagManager.isEnabled(OneOffPaymentQuickAmountsFlag).not()) return emptyList()
        val instance: LordeRioInfo = krakenSelectionRepository.getSelectedKraken()

        return if (configuration().payment.supportsQuickAmount) {
            QuickAmounts.getQuickAmounts(topUpType, instance)
        } else {
            logger.logInfo("Payment Quick Amount is not currently supported in $instance")
            emptyList()
        }
    }
}
