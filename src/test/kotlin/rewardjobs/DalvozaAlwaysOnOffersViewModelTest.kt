/*
 * Drives the always-on partner offers view model on the OE backend path against a stubbed rewards
 * area, and checks the list it settles on. Three standalone offers cover an offer in stock, one
 * out of stock and one already claimed; four offer groups follow them. The coupon source throws on
 * every call, so the test fails if this path ever reaches it. A fixed clock is given to the reward
 * history service, so the claimed voucher is judged against one instant.
 */
package rewardjobs

import account.model.Account
import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.offers.ButtonText
import app.offers.GroupedOfferViewState
import app.offers.StandaloneOfferViewState
import app.rewards.ApolloDalvozaOfferService2
import app.rewards.ApolloOEBackendDalvozaOfferServiceImpl
import app.rewards.ApolloOEBackendDalvozaRewardHistoryServiceImpl
import app.rewards.CouponSource
import dalvoza.offers.DalvozaGroupsRepositoryImpl
import dalvoza.offers.DalvozaOfferRepositoryImpl
import kotlin.time.Clock
import kotlin.time.Instant
import nordevio.DalvozaAlwaysOnOffersViewModel
import nordevio.DalvozaAlwaysOnOffersViewModel.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J55: the partner offers list shows each offer the account can claim, offers that are gone, the offers the account
 * has already claimed as active, and groups of offers to pick from.
 */
@RunWith(RobolectricTestRunner::class)
class DalvozaAlwaysOnOffersViewModelTest {
    private val area = RewardsArea().apply {
        // With a stock of 10 this offer is expected as REVEAL_OFFER and clickable.
        partnerOffers += RewardsArea.PartnerOffer("coffee", "Free coffee", "Bean Co", "Free", "https://img.example/coffee.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 10)
        // With a stock of 0 this offer is expected as ALL_GONE and not clickable.
        partnerOffers += RewardsArea.PartnerOffer("cinema", "Half-price cinema", "Reel", "50% off", "https://img.example/cinema.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 0)
        // This offer is claimed below, so it is expected as NOW_ACTIVE, still clickable and marked
        // claimed.
        partnerOffers += RewardsArea.PartnerOffer("cake", "Cake treat", "Bake Ltd", "Free", "https://img.example/cake.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 5)
        // Groups 1 to 3 each hold a single offer, and none of them appears among the expected
        // offers; only group 4 is listed.
        offerGroups += RewardsArea.OfferGroup(1, "Coffee", "PICK_ONE", "https://img.example/g1.png", listOf("coffee"))
        offerGroups += RewardsArea.OfferGroup(2, "Cinema", "PICK_ONE", "https://img.example/g2.png", listOf("cinema"))
        offerGroups += RewardsArea.OfferGroup(3, "Cake", "PICK_ONE", "https://img.example/g3.png", listOf("cake"))
        // This group holds two offers and is the only group in the expected list, shown with
        // PICK_ONE.
        offerGroups += RewardsArea.OfferGroup(4, "Winter treats", "PICK_ONE", "https://img.example/g4.png", listOf("coffee", "cake"))
        // The claim belongs to the account the view model is given, and its voucher expiry falls
        // after the fixed clock.
        claimedRewards["A-12AB34CD"] = listOf(RewardsArea.ClaimedReward(31, "cake", "2026-12-10T12:00:00Z", "ISSUED", voucherExpiresAt = "2027-01-10T12:00:00Z"))
    }
    private val backend = signedInBackend(area)

    @After
    fun stop() = backend.close()

    @Test
    fun listsClaimableGoneAndClaimedOffersAndGroups() {
        val client = signedInClient(backend, "token-of-user-1")
        // The reward history service reads the time from this clock, so whether the claim counts
        // does not depend on the real time.
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        val viewModel = DalvozaAlwaysOnOffersViewModel(
            Account("A-12AB34CD"), shouldUseOEBackend = true, featureFlags("{}"),
            DalvozaOfferRepositoryImpl(ApolloDalvozaOfferService2(client), ApolloOEBackendDalvozaOfferServiceImpl(client)),
            DalvozaGroupsRepositoryImpl(
                // The other backend's reward service (app/rewards/ApolloRewardHistoryService) is out of the build; this
                // test takes the OE backend path, which does not use it.
                object : CouponSource {
                    // Both members throw, so any call on the OE backend path fails the test with
                    // this message.
                    override fun observeCoupons() = error("not on the OE backend path")
                    override suspend fun refreshCoupons() = error("not on the OE backend path")
                },
                ApolloOEBackendDalvozaRewardHistoryServiceImpl(client, now),
            ),
            selectedMarket(), FailOnErrorLogger,
        )
        // The view model's states are collected through this runner until the expected state shows
        // up.
        val screen = ScreenViewModelRunner(viewModel)
        // The claimed reward arrives separately from the offers; wait until the claimed offer shows it.
        val shown = screen.awaitState { state ->
            state is ViewState.Loaded && state.offers.any { it is StandaloneOfferViewState && it.isClaimed }
        } as ViewState.Loaded
        // The runner is closed before the assertions, because the state to check has already been
        // captured in shown.
        screen.close()

        // Standalone offers are expected in the order the area lists them, followed by the one
        // multi-offer group.
        assertEquals(
            listOf(
                Triple("Free coffee", ButtonText.REVEAL_OFFER, true),
                Triple("Half-price cinema", ButtonText.ALL_GONE, false),
                Triple("Cake treat", ButtonText.NOW_ACTIVE, true),
                Triple("Winter treats", ButtonText.PICK_ONE, true),
            ),
            shown.offers.map { Triple(it.title, it.buttonText, it.isClickable) },
        )
        // Of the three standalone offers, only the third (the cake offer) carries the claim.
        assertEquals(listOf(false, false, true), shown.offers.filterIsInstance<StandaloneOfferViewState>().map { it.isClaimed })
        // The group entry's id is the number given to its OfferGroup in the area.
        assertEquals(4, (shown.offers.last() as GroupedOfferViewState).id)
        // The expected state has no further offers to load.
        assertEquals(false, shown.canLoadMore)
    }
}
