package eldaria

import account.model.Account
import kotlinx.coroutines.flow.Flow

interface EldaRiaRepository {

    fun observeEldaRia(
        account: Account
    ): Flow<EldaRiaPageContainer>

    /**
     * This returns no page itself. Page data comes from observeEldaRia.
     */
    suspend fun fetchReferralPage(account: Account, cursor: String?)
}
