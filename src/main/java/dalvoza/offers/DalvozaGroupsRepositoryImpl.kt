/*
 * Sends each call to one of two coupon sources by the boolean flag: the account-keyed repository
 * when true, the account-free source otherwise. When the flag is false, accountNumber is ignored
 * for both observing and refreshing.
 */
package dalvoza.offers

import app.rewards.CouponRepository
import app.rewards.CouponSource
import kotlinx.coroutines.flow.Flow
import cylemex.Reward

class DalvozaGroupsRepositoryImpl(
    private val oegbService: CouponSource,
    private val oeBackendService: CouponRepository
) : DalvozaGroupsRepository {
    
    override fun getOfferGroups(accountNumber: String, shouldUseOEBackend : Boolean): Flow<List<Reward>> {
        return when {
            shouldUseOEBackend -> oeBackendService.observeCoupons(accountNumber)
            else -> oegbService.observeCoupons()
        }
    }

    override suspend fun refreshOfferGroups(
        accountNumber: String,
        shouldUseOEBackend: Boolean
    ) {
        when {
            shouldUseOEBackend -> oeBackendService.refreshCoupons(accountNumber)
            else -> oegbService.refreshCoupons()
        }
    }
}
