package offersscreenjobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.kraken.account.KrakenAccountService
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.LocalComposeViewModelFactoryStore
import app.rewards.ApolloDalvozaOfferService2
import app.rewards.ApolloOEBackendDalvozaOfferServiceImpl
import app.rewards.ApolloOEBackendDalvozaRewardHistoryServiceImpl
import app.rewards.CouponSource
import app.theme.BrandTheme
import com.russhwolf.settings.SharedPreferencesSettings
import dalvoza.offers.DalvozaGroupsRepositoryImpl
import dalvoza.offers.DalvozaOfferRepositoryImpl
import garrevia.domain.AccountParams
import garrevia.domain.CyvoNexParam
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import nordevio.GroupedOfferSelectionScreen
import nordevio.GroupedOfferSelectionViewModel
import nordevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardjobs.selectedMarket
import stubs.graphql.AccountArea
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger

/**
 * J55 (offer group screen): opening a group of partner offers lists the group's offers, and tapping
 * one opens that offer's details (the backend screen for the offer, with the account and the offer's slug).
 */
@RunWith(RobolectricTestRunner::class)
class GroupedOfferSelectionScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val rewards = RewardsArea().apply {
        partnerOffers += RewardsArea.PartnerOffer("coffee", "Free coffee", "Bean Co", "Free", "https://img.example/coffee.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 10)
        partnerOffers += RewardsArea.PartnerOffer("cake", "Cake treat", "Bake Ltd", "Free", "https://img.example/cake.png", null, "ALWAYS_ON", "2027-01-31T23:59:00Z", stock = 5)
        offerGroups += RewardsArea.OfferGroup(4, "Winter treats", "PICK_ONE", "https://img.example/g4.png", listOf("coffee", "cake"))
    }
    private val backend = signedInBackend(
        AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD") }, rewards, accounts = listOf("A-12AB34CD"),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheGroupsOffersAndATapOpensThatOffersDetails() {
        val client = signedInClient(backend, "token-of-user-1")
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("offers", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // The account list is loaded at sign-in, before any rewards screen.
        runBlocking { accounts.refreshAccounts() }
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        // ViewModelFactoryModule.provideRewardsFactory, with the OE backend's offer and reward services.
        val factory = GroupedOfferSelectionViewModel.Factory(
            selectedMarket(), accounts,
            DalvozaOfferRepositoryImpl(ApolloDalvozaOfferService2(client), ApolloOEBackendDalvozaOfferServiceImpl(client)),
            DalvozaGroupsRepositoryImpl(
                // The other backend's reward service (app/rewards/ApolloRewardHistoryService) is out of the build; this
                // test takes the OE backend path, which does not use it.
                object : CouponSource {
                    override fun observeCoupons() = error("not on the OE backend path")
                    override suspend fun refreshCoupons() = error("not on the OE backend path")
                },
                ApolloOEBackendDalvozaRewardHistoryServiceImpl(client, now),
            ),
            FailOnErrorLogger, CompositeAnalyticsProvider(emptyList()),
        )
        val targets = mutableListOf<GroupedOfferSelectionViewModel.NavigationTarget>()
        // An earlier test may have left the UI dispatchers counting a dispatch that never runs.
        testsupport.releaseUiDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            activity.get().setContent {
                BrandTheme {
                    CompositionLocalProvider(
                        LocalComposeViewModelFactoryStore provides ComposeViewModelFactoryStore(
                            mapOf(GroupedOfferSelectionViewModel.Factory::class.java to factory),
                        ),
                    ) {
                        NavHost(rememberNavController(), startDestination = "offers") {
                            composable("offers") {
                                GroupedOfferSelectionScreen(4, shouldUseOEBackend = true, onBack = {}, onNavigation = { targets += it })
                            }
                        }
                    }
                }
            }
            val context = ApplicationProvider.getApplicationContext<Context>()
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                compose.onAllNodes(hasContentDescription("Cake treat", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            // No offer of the group is claimed yet, so the title says only some can be picked.
            compose.onNodeWithText(context.getString(R.string.offer_selection_title_partial)).assertExists()

            compose.onNode(hasContentDescription("Free coffee", substring = true)).performClick()
            // The view model runs on the main looper, which the condition alone does not run.
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                targets.isNotEmpty()
            }
            // The screen hands each new target over once, then tells the view model it was handled.
            assertEquals(
                listOf(
                    GroupedOfferSelectionViewModel.NavigationTarget.RewardsCyvoNex(
                        "screen.oegb.dalvoza.view_offer",
                        listOf(CyvoNexParam(AccountParams.accountNumberKey, "A-12AB34CD"), CyvoNexParam("params.offer.slug", "coffee")),
                    ),
                ),
                targets.distinct(),
            )
        } finally {
            // Clears the destination's view model, so no work of its is left on the main looper.
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
