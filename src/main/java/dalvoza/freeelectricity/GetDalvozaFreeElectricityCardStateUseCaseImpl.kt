/*
 * Turns a feature flag, the selected market and the current account's enrollment state into a
 * display mode for the free-electricity card. The flag flow drives everything: each flag emission
 * restarts the chain through flatMapLatest, so a flag change cancels any account or enrollment
 * observation in progress. Only when the flag is on and the selected kraken is Great Britain does
 * it follow the current account, and each distinct account restarts the enrollment lookup.
 */
package dalvoza.freeelectricity

import account.AccountRepository
import app.enrollment.EnrollmentState
import app.enrollment.LinkDisplayMode
import app.flags.DalvozaFreeElectricityFlag
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import melsano.DalvozaAccountInfoRepository

class GetDalvozaFreeElectricityCardStateUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val accountInfoRepository: DalvozaAccountInfoRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2
) : GetDalvozaFreeElectricityCardStateUseCase {
    override fun invoke(): Flow<LinkDisplayMode> =
        featureFlagManager
            .observeFlag(DalvozaFreeElectricityFlag)
            .flatMapLatest { isFlagEnabled ->
                if (!isFlagEnabled)
                    return@flatMapLatest flowOf(LinkDisplayMode.DO_NOT_SHOW)

                // Read once per flag emission, so a later market change is not seen until the flag
                // emits again.
                val selectedKraken = krakenSelectionRepository.getSelectedKraken()

                val eligible = (selectedKraken == Market.GreatBritain)

                if (!eligible)
                    flowOf(LinkDisplayMode.DO_NOT_SHOW)
                else
                    accountRepository
                        .observeCurrentAccount()
                        .distinctUntilChanged()
                        .flatMapLatest { currentAccount -> isEligible(currentAccount.number) }
            }

    private fun isEligible(accountNumber: String): Flow<LinkDisplayMode> =
        accountInfoRepository
            .dalvozaEnrollmentState(accountNumber)
            .map { enrollmentState ->
                when (enrollmentState) {
                    EnrollmentState.Enrolled -> LinkDisplayMode.SHOW_LINK_TO_WEBSITE
                    // Both not-enrolled states send users to the plus tab, and any other state
                    // hides the card.
                    EnrollmentState.NotEnrolledNeverEnrolled,
                    EnrollmentState.NotEnrolledPreviouslyEnrolled -> LinkDisplayMode.SHOW_LINK_TO_PLUS_TAB
                    else -> LinkDisplayMode.DO_NOT_SHOW
                }
            }
}
