package dalvozajobs

import account.AccountRepositoryImpl
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.enrollment.LinkDisplayMode
import app.kraken.account.KrakenAccountService
import app.rewards.ApolloDalvozaOfferService2
import app.rewards.ApolloOEBackendDalvozaOfferServiceImpl
import app.rewards.ApolloOEBackendDalvozaRewardHistoryServiceImpl
import app.rewards.CouponSource
import com.russhwolf.settings.SharedPreferencesSettings
import dalvoza.DalvozaServiceImpl
import dalvoza.eligibility.DalvozaEligibilityImpl
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCaseImpl
import dalvoza.offers.DalvozaGroupsRepositoryImpl
import dalvoza.offers.DalvozaOfferRepositoryImpl
import dalvoza.viewmodel.DalvozaViewModel
import dalvoza.viewmodel.DalvozaViewModel.HistoryType
import dalvoza.viewmodel.DalvozaViewModel.HistoryTypeState
import dalvoza.viewmodel.DalvozaViewModel.ViewState
import dalvoza.viewmodel.OctopointsBalanceState
import dalvoza.viewmodel.OctopointsBalanceViewModel
import dalvoza.viewmodel.OctopointsHistoryViewModel
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.runBlocking
import kraken.KrakenSelectionService
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import loyaltypoints.ApolloLoyaltyPointsService
import loyaltypoints.DefaultPointsReasonMapper
import loyaltypoints.DelegatingLoyaltyPointsSource
import melsano.DalvozaAccountInfoRepositoryImpl
import melsano.ExplainerCarouselRepository
import nordevio.DalvozaAlwaysOnOffersViewModel
import nordevio.RewardHistoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renvalix.PromotionServiceImpl
import renvalix.ZenvoLorEventUseCaseImpl
import renvalix.ZenvoLorViewModel
import renvalix.service.RenvaLixEventServiceImpl
import rewardjobs.selectedMarket
import stubs.graphql.AccountArea
import stubs.graphql.DalvozaArea
import stubs.graphql.RewardsArea
import telnonix.viewmodel.TelnoNixViewModel
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import java.lang.reflect.Proxy

/**
 * J54: the rewards hub of an account enrolled in the programme shows the enrolled hub: its points balance, its points
 * history and the free-electricity card that links to the website.
 */
@RunWith(RobolectricTestRunner::class)
class DalvozaViewModelTest {
    private val accounts = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD")
        loyaltyPointLedgers["user-1"] = listOf(AccountArea.LoyaltyPointEntry("CREDIT", "1500", "500", "POINTS_AWARDED_FOR_ACCOUNT_REFERRAL", "2026-12-10T09:30:00Z"))
    }
    private val programme = DalvozaArea().apply { memberships["A-12AB34CD"] = DalvozaArea.Membership("ENROLLED") }
    private val backend = signedInBackend(accounts, programme, RewardsArea())

    @After
    fun stop() = backend.close()

    @Test
    fun enrolledAccountSeesItsPointsBalanceAndTheFreeElectricityCard() {
        val client = signedInClient(backend, "token-of-user-1")
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        val accountRepository = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // The account list is loaded at sign-in; the first account is the current one.
        runBlocking { accountRepository.refreshAccounts() }
        val market = selectedMarket()
        val flags = featureFlags("""{"dalvoza_free_electricity": true}""")
        val accountInfo = DalvozaAccountInfoRepositoryImpl(DalvozaServiceImpl(client), market)
        val points = DelegatingLoyaltyPointsSource(ApolloLoyaltyPointsService(client, DefaultPointsReasonMapper(null)))
        val offers = DalvozaOfferRepositoryImpl(ApolloDalvozaOfferService2(client), ApolloOEBackendDalvozaOfferServiceImpl(client))
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        val groups = DalvozaGroupsRepositoryImpl(
            // The other backend's reward service (app/rewards/ApolloRewardHistoryService) is out of the build.
            object : CouponSource {
                override fun observeCoupons() = error("reward history is switched off in this test")
                override suspend fun refreshCoupons() = error("reward history is switched off in this test")
            },
            ApolloOEBackendDalvozaRewardHistoryServiceImpl(client, kotlin.time.Clock.System),
        )
        val sessions = PromotionServiceImpl(RenvaLixEventServiceImpl(client), market)
        val analytics = CompositeAnalyticsProvider(emptyList())
        val viewModel = DalvozaViewModel(
            accountRepository, market, AppGraphQlClients.authenticationRepository(settings), flags, accountInfo, points, offers, groups,
            // The notice (a CMS outside the GraphQL backend) is switched off by its flag: never asked for here.
            unused<KrakenSelectionService>("the notice is switched off"),
            GetDalvozaFreeElectricityCardStateUseCaseImpl(accountRepository, accountInfo, market, flags),
            DalvozaEligibilityImpl(flags, accountRepository, accountInfo),
            OctopointsBalanceViewModel.OctopointsBalanceViewModelFactoryImpl(points),
            OctopointsHistoryViewModel.DefaultViewModelFactory(points),
            ZenvoLorViewModel.DefaultFactory(ZenvoLorEventUseCaseImpl(sessions), sessions, market, flags, now, analytics, FailOnErrorLogger),
            DalvozaAlwaysOnOffersViewModel.DalvozaAlwaysOnOffersViewModelFactory(flags, offers, groups, market, FailOnErrorLogger),
            // The enrolment pages (a CMS outside the GraphQL backend) are shown to accounts not enrolled only.
            unused<ExplainerCarouselRepository>("an enrolled account sees no enrolment pages"),
            RewardHistoryViewModel.RewardHistoryFactoryImpl(groups, flags, accountRepository, market, FailOnErrorLogger),
            unused<TelnoNixViewModel.ViewModelFactory>("the dynamic cards are switched off"),
            analytics, FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(viewModel)
        val enrolled = screen.awaitState {
            it is ViewState.Enrolled && it.balanceState.pointsInWallet != null && it.historyState.items.isNotEmpty() &&
                it.freeElectricityCard != LinkDisplayMode.DO_NOT_SHOW
        } as ViewState.Enrolled
        screen.close()

        assertEquals(OctopointsBalanceState("1500"), enrolled.balanceState)
        assertEquals(LinkDisplayMode.SHOW_LINK_TO_WEBSITE, enrolled.freeElectricityCard)
        assertEquals(HistoryTypeState(HistoryType.Points, listOf(HistoryType.Points)), enrolled.selectedHistoryType)
        assertEquals(null, enrolled.alwaysOnOffersState)
        assertEquals(false, enrolled.isDalvozaSnapEnabled)
    }

    /** A collaborator the hub does not reach on this test's path; any call fails the test. */
    private inline fun <reified T> unused(why: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                // Compose compares its effect keys, so the object methods answer as any object's do.
                "equals" -> proxy === args?.firstOrNull()
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "unused ${T::class.simpleName}"
                else -> throw AssertionError("${T::class.simpleName}.${method.name} called, but $why")
            }
        } as T
}
