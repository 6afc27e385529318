package accountjobs

import account.model.Account
import app.market.Market
import dalvoza.viewmodel.OctopointsBalanceViewModel
import dalvoza.viewmodel.OctopointsHistoryActivity
import dalvoza.viewmodel.OctopointsHistoryDate
import dalvoza.viewmodel.OctopointsHistoryViewModel
import dalvoza.viewmodel.PointsAmount
import dalvoza.viewmodel.fetchOctopoints
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import loyaltypoints.ApolloLoyaltyPointsService
import loyaltypoints.DefaultPointsReasonMapper
import loyaltypoints.DelegatingLoyaltyPointsSource
import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsType
import loyaltypoints.PointsAwardedForAccountReferral
import loyaltypoints.PointsRedeemedForAccountCredit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J57: the loyalty-points balance and the latest history the rewards hub shows are the signed-in user's ledger on the backend. */
@RunWith(RobolectricTestRunner::class)
class OctopointsViewModelsTest {
    private val area = AccountArea().apply {
        loyaltyPointLedgers["user-1"] = listOf(
            AccountArea.LoyaltyPointEntry("CHARGE", "1250", "250", "POINTS_REDEEMED_FOR_ACCOUNT_CREDIT", "2026-12-12T15:00:00Z"),
            AccountArea.LoyaltyPointEntry("CREDIT", "1500", "500", "POINTS_AWARDED_FOR_ACCOUNT_REFERRAL", "2026-12-10T09:30:00Z"),
        )
        loyaltyPointLedgers["user-2"] = listOf(AccountArea.LoyaltyPointEntry("CREDIT", "99", "99", null, "2026-12-01T09:00:00Z"))
    }
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
            users["user-2"] = BackendStore.User(id = "user-2", givenName = "Bob", familyName = "Other", email = "bob@example.com", mobile = "07700900002")
            tokens["token-of-user-1"] = "user-1"
            tokens["token-of-user-2"] = "user-2"
        },
        areas = listOf(area),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun balanceAndHistoryAreTheUsersLedger() {
        val source = DelegatingLoyaltyPointsSource(ApolloLoyaltyPointsService(signedInClient(backend, "token-of-user-1"), DefaultPointsReasonMapper(null)))
        val account = Account("A-12AB34CD")
        // The rewards hub fetches the points (dalvoza.viewmodel.fetchOctopoints); both cards read what it cached. The
        // fetch comes first here: the cards watch the cache only, and under Apollo 4 a watch on an empty cache emits
        // a response without data, which ApolloLoyaltyPointsService's dataOrThrow turns into a crash.
        runBlocking { fetchOctopoints(FailOnErrorLogger, source) }
        val balance = ScreenViewModelRunner(OctopointsBalanceViewModel(account, source))
        val history = ScreenViewModelRunner(OctopointsHistoryViewModel(account, Market.GreatBritain, source))

        assertEquals("1250", balance.awaitState { it.pointsInWallet != null }.pointsInWallet)
        assertEquals(
            PointsAmount(
                listOf(
                    OctopointsHistoryDate(LocalDate(2026, 12, 12)),
                    OctopointsHistoryActivity(LocalDateTime(2026, 12, 12, 15, 0), PointsRedeemedForAccountCredit, "250", LoyaltyPointsType.CHARGE),
                    OctopointsHistoryDate(LocalDate(2026, 12, 10)),
                    OctopointsHistoryActivity(LocalDateTime(2026, 12, 10, 9, 30), PointsAwardedForAccountReferral, "500", LoyaltyPointsType.CREDIT),
                ),
            ),
            history.awaitState { it.items.isNotEmpty() },
        )
        balance.close()
        history.close()
        assertEquals("GetLoyaltyPoints", backend.requests.single().operationName)
    }
}
