/*
 * Emits whether the Dalvoza tab should be shown, from two feature flags, the selected market and
 * the current account's enrollment state. The always-on flag wins outright; otherwise the
 * tab-enabled flag, a Great Britain market and account eligibility must all hold. Each
 * flatMapLatest cancels the previous inner flow when its upstream emits again.
 */
package dalvoza.freeelectricity

import account.AccountRepository
import app.flags.DalvozaAlwaysOnFlag
import app.flags.DalvozaTabEnabledFlag
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import melsano.DalvozaAccountInfoRepository

class ShouldShowDalvozaUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val accountInfoRepository: DalvozaAccountInfoRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2,
) : ShouldShowDalvoza {

    override operator fun invoke(): Flow<Boolean> =
        featureFlagManager.observe(DalvozaAlwaysOnFlag).flatMapLatest { alwaysShow ->
            // When the always-on flag is set, always show the tab
            if (alwaysShow) flowOf(true)
            else checkDalvozaTabEnabled()
        }

    fun checkDalvozaTabEnabled(): Flow<Boolean> =
        featureFlagManager.observe(DalvozaTabEnabledFlag).flatMapLatest { enabled ->
            if (!enabled) {
                flowOf(false)
            } else {
                // The market is read once per tab-flag emission rather than observed, so a later
                // market change only counts after the flag re-emits.
                if (krakenSelectionRepository.getSelectedKraken() == Market.GreatBritain) {
                    // distinctUntilChanged skips equal repeated accounts, so eligibility is not
                    // re-requested for the same account.
                    accountRepository.observeCurrentAccount()
                        .distinctUntilChanged()
                        .flatMapLatest { isEligible(it.number) }
                } else {
                    flowOf(false)
                }
            }
        }

    /**
     * Enrolled states and ineligibility without a listed blocking reason both map to true.
     */
    private fun isEligible(accountNumber: String): Flow<Boolean> =
        accountInfoRepository.dalvozaEnrollmentState(accountNumber).map { it.isEligible }

}
