/*
 * Checks the reward history that ApolloRewardHistoryService reports, signed in as user-1 with a
 * fixed clock, against a stub backend holding offers and claimed rewards for three accounts.
 * refreshCoupons must run before observeCoupons().first(), because the first value taken is the
 * one compared. Each coupon is reduced to one line of id, slug, validity, vendor and expiry, so a
 * single assertion covers the status, vendor and expiry mapping.
 */
package couponjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.rewards.ApolloRewardHistoryService
import app.rewards.CouponSource
import cylemex.OfferIdentity
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.RewardsArea

/**
 * J56 on the other backend (the OE-backend flag off): DalvozaGroupsRepositoryImpl reads the reward history from the
 * CouponSource, ApolloRewardHistoryService, which asks without an account number and so gets the claimed rewards of
 * all the signed-in user's accounts; app/rewards/CouponMappers turns them into rewards.
 */
@RunWith(RobolectricTestRunner::class)
class ApolloRewardHistoryServiceTest {
    /**
     * User-1 owns only these two accounts. The third account, added to claimedRewards below, is in
     * no user's list, so its reward 45 must not appear.
     */
    private val rewards = RewardsArea(userAccounts = mapOf("user-1" to listOf("A-12AB34CD", "A-99AA99AA"))).apply {
        for (slug in listOf("cake", "coffee", "cinema", "mugs")) {
            // Every claimed slug has a partner offer here, so each coupon's offer title and
            // partner name come from these entries, as the last assertion shows for mugs.
            partnerOffers += RewardsArea.PartnerOffer(slug, "Offer $slug", "Partner $slug", null, "https://img.example/$slug.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 9)
        }
        claimedRewards["A-12AB34CD"] = listOf(
            RewardsArea.ClaimedReward(41, "cake", "2026-12-10T12:00:00Z", "ISSUED", voucherExpiresAt = "2027-01-10T12:00:00Z"),
            RewardsArea.ClaimedReward(42, "coffee", "2026-12-12T12:00:00Z", "ISSUED", voucherExpiresAt = "2026-12-15T12:00:00Z"),
        )
        // Reward 43 has a Shoptopus code and no voucher expiry, and is expected with vendor
        // Shoptopus and a null expiry. Reward 44 is cancelled while its voucher is still
        // unexpired, and is expected as Cancelled.
        claimedRewards["A-99AA99AA"] = listOf(
            RewardsArea.ClaimedReward(43, "mugs", "2026-12-14T12:00:00Z", "ISSUED", shoptopusCode = "MUG-1"),
            RewardsArea.ClaimedReward(44, "cinema", "2026-12-16T12:00:00Z", "CANCELLED", voucherExpiresAt = "2027-01-14T12:00:00Z"),
        )
        // Another user's account.
        claimedRewards["A-55CC55CC"] = listOf(RewardsArea.ClaimedReward(45, "cake", "2026-12-11T12:00:00Z", "ISSUED", voucherExpiresAt = "2027-01-10T12:00:00Z"))
    }
    private val backend = signedInBackend(rewards)

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheClaimedRewardsOfAllTheUsersAccounts() = runBlocking {
        // The fixed clock falls after reward 42's voucher expiry and before 41's, so 42 is
        // expected as Expired and 41 as Valid.
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        val service: CouponSource = ApolloRewardHistoryService(signedInClient(backend, "token-of-user-1"), now)

        service.refreshCoupons()
        val coupons = service.observeCoupons().first()

        assertEquals(
            listOf(
                "41 cake Valid Partner 2027-01-10T12:00:00Z",
                "42 coffee Expired Partner 2026-12-15T12:00:00Z",
                "43 mugs Valid Shoptopus null",
                "44 cinema Cancelled Partner 2027-01-14T12:00:00Z",
            ),
            coupons.map { "${it.id} ${it.offer.slug} ${it.validity} ${it.vendor} ${it.expiresAt}" },
        )
        assertEquals(OfferIdentity.Shoptopus("mugs", "Offer mugs", "Partner mugs"), coupons[2].offer)
    }
}
