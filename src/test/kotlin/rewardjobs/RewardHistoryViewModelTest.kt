/*
 * Checks the reward history view model's ordering and its show-all toggle over stubbed accounts
 * and rewards. The account repository is refreshed first, so the first of the user's two accounts
 * is current, and only that account's claims are listed. With the fixed clock, the claims become
 * valid, pending, expired and cancelled items. Only the first three items show until ToggleShowAll
 * is sent, which appends the cancelled one. History is switched on by a feature flag, and the OE
 * backend path is taken, so the throwing coupon source is never called.
 */
package rewardjobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.kraken.account.KrakenAccountService
import app.rewards.ApolloOEBackendDalvozaRewardHistoryServiceImpl
import app.rewards.CouponSource
import com.russhwolf.settings.SharedPreferencesSettings
import cylemex.Validity
import dalvoza.offers.DalvozaGroupsRepositoryImpl
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import nordevio.RewardHistoryAction
import nordevio.RewardHistoryViewModel
import nordevio.RewardHistoryViewModel.RewardHistoryState
import nordevio.RewardHistoryViewModel.RewardHistoryState.Loaded.OfferItemState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/**
 * J56: the reward history lists the current account's claimed partner rewards, usable ones first (newest first), then
 * expired, then cancelled; three at first, all of them on "show all".
 */
@RunWith(RobolectricTestRunner::class)
class RewardHistoryViewModelTest {
    /**
     * Each offer slug gets a partner offer, and its "Partner <slug>" name is the partner name the
     * history items show.
     */
    private val rewards = RewardsArea().apply {
        for (slug in listOf("cake", "coffee", "cinema", "mugs")) {
            partnerOffers += RewardsArea.PartnerOffer(slug, "Offer $slug", "Partner $slug", null, "https://img.example/$slug.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 9)
        }
        // Claim 31 is issued with its voucher expiry after the clock, so it is Valid. Claim 32's
        // expiry is before the clock, so it is Expired. Claim 33 is Cancelled and claim 34 is
        // Pending. Claim 31 is newer than 34, so it leads the usable items.
        claimedRewards["A-12AB34CD"] = listOf(
            RewardsArea.ClaimedReward(31, "cake", "2026-12-10T12:00:00Z", "ISSUED", voucherExpiresAt = "2027-01-10T12:00:00Z"),
            RewardsArea.ClaimedReward(32, "coffee", "2026-12-12T12:00:00Z", "ISSUED", voucherExpiresAt = "2026-12-15T12:00:00Z"),
            RewardsArea.ClaimedReward(33, "cinema", "2026-12-14T12:00:00Z", "CANCELLED", voucherExpiresAt = "2027-01-14T12:00:00Z"),
            RewardsArea.ClaimedReward(34, "coffee", "2026-11-01T12:00:00Z", "PENDING", voucherExpiresAt = "2027-02-01T12:00:00Z"),
            // A shop reward: not listed while the shop's rewards are switched off.
            RewardsArea.ClaimedReward(35, "mugs", "2026-12-16T12:00:00Z", "ISSUED", shoptopusCode = "MUG-1"),
        )
        // This claim belongs to the second account, so it must not appear in the current account's
        // history.
        claimedRewards["A-99AA99AA"] = listOf(RewardsArea.ClaimedReward(36, "cake", "2026-12-11T12:00:00Z", "ISSUED", voucherExpiresAt = "2027-01-10T12:00:00Z"))
    }
    /**
     * The order of this list matters: A-12AB34CD comes first, so it becomes the current account
     * after the refresh.
     */
    private val accounts = AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD", "A-99AA99AA") }
    private val backend = signedInBackend(accounts, rewards)

    @After
    fun stop() = backend.close()

    @Test
    fun listsUsableRewardsFirstThenExpiredThenCancelled() {
        val client = signedInClient(backend, "token-of-user-1")
        // The account repository's settings are backed by Robolectric's application
        // SharedPreferences file named "rewards".
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rewards", 0))
        // The account repository is built over the signed-in client, so refreshAccounts reads this
        // user's accounts from the stub.
        val accountRepository = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // The account list is loaded at sign-in; the first account is the current one.
        runBlocking { accountRepository.refreshAccounts() }
        // Against this instant, claim 32's voucher has expired and claim 31's has not, which is
        // what makes one Expired and the other Valid.
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        val viewModel = RewardHistoryViewModel(
            DalvozaGroupsRepositoryImpl(
                // The other backend's reward service (app/rewards/ApolloRewardHistoryService, tested in
                // couponjobs.ApolloRewardHistoryServiceTest); this test takes the OE backend path, which does not use it.
                object : CouponSource {
                    override fun observeCoupons() = error("not on the OE backend path")
                    override suspend fun refreshCoupons() = error("not on the OE backend path")
                },
                ApolloOEBackendDalvozaRewardHistoryServiceImpl(client, now),
            ),
            featureFlags("""{"dalvoza_reward_history_enabled": true}"""), accountRepository, selectedMarket(), FailOnErrorLogger,
            shouldUseOEBackend = true,
        )
        // The expected items carry the claim id, the partner name, the slug, the claim's local
        // date and its validity.
        val cake = OfferItemState(31, "Partner cake", "cake", LocalDate(2026, 12, 10), Validity.Valid)
        // Pending still counts as usable, so it is listed before the expired claim even though it
        // is older.
        val pending = OfferItemState(34, "Partner coffee", "coffee", LocalDate(2026, 11, 1), Validity.Pending)
        val expired = OfferItemState(32, "Partner coffee", "coffee", LocalDate(2026, 12, 12), Validity.Expired)
        // The cancelled claim is the fourth item, so it stays hidden until show-all is on.
        val cancelled = OfferItemState(33, "Partner cinema", "cinema", LocalDate(2026, 12, 14), Validity.Cancelled)

        // The history is expected to cap its first view at three items, with isShowingAll false.
        onScreen(viewModel) { screen ->
            assertEquals(RewardHistoryState.Loaded(listOf(cake, pending, expired), isShowingAll = false), screen.awaitState { it is RewardHistoryState.Loaded })
            // The list listens for taps once it is shown (its refresh and its show-all collectors).
            screen.send(RewardHistoryAction.ToggleShowAll, listeners = 2)
            // After the toggle, every claim of the current account is listed, with the cancelled
            // one last and isShowingAll true.
            assertEquals(
                RewardHistoryState.Loaded(listOf(cake, pending, expired, cancelled), isShowingAll = true),
                screen.awaitState { it is RewardHistoryState.Loaded && it.isShowingAll },
            )
        }
    }
}
