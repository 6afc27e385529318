/*
 * Implements the referral repository by passing calls to the referral service and adding the
 * selected pricing when observing.
 */
package referral

import kotlinx.coroutines.flow.Flow
import app.kraken.selection.KrakenSelectionRepository

class ReferralRepositoryImpl(
    private val referralService: ReferralService,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : ReferralRepository {
    override suspend fun refreshReferrals(accountNumber: String) {
        referralService.refreshReferrals(accountNumber)
    }

    /**
     * Pricing is read from the selected kraken once, when this is called, and passed to the
     * service with the account number.
     */
    override fun observeSplit(accountNumber: String): Flow<ActiveReferrals?> =
        referralService.activeReferrals(
            accountNumber,
            krakenSelectionRepository.getSelectedKraken().pricing,
        )
}
