package rewardjobs

import account.model.Account
import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.analytics4.CompositeAnalyticsProvider
import eldaria.ApolloEldaRiaService
import eldaria.EldaRiaListItem
import eldaria.EldaRiaRepositoryImpl
import eldaria.EldaRiaViewModel
import eldaria.ReferralStatus
import eldaria.ViewState
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referral.ReferralRepository
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J53: the referral history lists the friends the account referred for a referral reward, with the day each joined and where their payment stands. */
@RunWith(RobolectricTestRunner::class)
class EldaRiaViewModelTest {
    private val area = RewardsArea().apply {
        referrals["A-12AB34CD"] = listOf(
            RewardsArea.Referral("R-1", "REFERRAL_REWARD", "Grace Hopper", "2026-06-30T23:30:00Z", "Paid"),
            RewardsArea.Referral("R-2", "SIGNUP_REWARD", "Own sign-up", "2026-07-02T09:00:00Z", "Paid"),
            RewardsArea.Referral("R-3", "LEGACY_REFERRAL", "Alan Turing", "2026-11-03T12:00:00Z", "Switch in progress"),
        )
        referrals["A-99AA99AA"] = listOf(RewardsArea.Referral("R-9", "REFERRAL_REWARD", "Someone Else", "2026-05-01T12:00:00Z", "Paid"))
    }
    private val backend = signedInBackend(area, accounts = listOf("A-12AB34CD", "A-99AA99AA"))

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheAccountsReferralRewardsWithJoinDayAndPaymentStatus() {
        val market = selectedMarket()
        val viewModel = EldaRiaViewModel(
            Account("A-12AB34CD"), CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
            EldaRiaRepositoryImpl(ApolloEldaRiaService(signedInClient(backend, "token-of-user-1")), market),
            // Only a history without referrals asks for the referral scheme; its service (referral.ApolloKrakenReferralService)
            // is out of the build.
            object : ReferralRepository {
                override suspend fun refreshReferrals(accountNumber: String) = error("not reached with referrals to list")
                override fun observeSplit(accountNumber: String) = error("not reached with referrals to list")
            },
        )
        val screen = ScreenViewModelRunner(viewModel)
        val shown = screen.awaitState { it is ViewState.Loaded } as ViewState.Loaded
        screen.close()

        assertEquals(
            listOf(
                // Joined just before midnight UTC on 30 June: 1 July in the UK.
                EldaRiaListItem("R-1", "Grace Hopper", LocalDate(2026, 7, 1), ReferralStatus.Paid),
                EldaRiaListItem("R-3", "Alan Turing", LocalDate(2026, 11, 3), ReferralStatus.SwitchInProgress),
            ),
            shown.items,
        )
        assertEquals(false, shown.hasNextPage)
        assertEquals(listOf("GetEldaRia"), backend.requests.map { it.operationName })
    }
}
