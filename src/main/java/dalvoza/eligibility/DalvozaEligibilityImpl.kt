package dalvoza.eligibility

import account.AccountRepository
import app.flags.OctosnapEnabledFlag
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import melsano.DalvozaAccountInfoRepository

/**
 * The snap game is offered while its flag is on and the current account's info carries a snap
 * address; switching account or turning the flag off follows at once.
 */
class DalvozaEligibilityImpl(
    private val featureFlag: FeatureFlagManager2,
    private val accountRepository: AccountRepository,
    private val dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
) : DalvozaEligibility {
    override fun invoke(): Flow<Boolean> =
        featureFlag.observe(OctosnapEnabledFlag).flatMapLatest { enabled ->
            if (!enabled) {
                flowOf(false)
            } else {
                accountRepository.observeCurrentAccount()
                    .distinctUntilChanged()
                    .flatMapLatest { account ->
                        dalvozaAccountInfoRepository.octosnapUrl(account.number).map { it != null }
                    }
            }
        }
}
