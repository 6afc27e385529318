/*
 * Checks that the dashboard balance card shows the account's main ledger balance formatted in
 * pounds. The test signs a client in against an in-process GraphQL backend holding one account
 * with one property and one ledger. It wires the property and ledger repositories over that client
 * and one preferences file, and refreshes both before building the view model. It waits on the
 * view model's composed states until an account card appears, then reads the request log to
 * confirm which operations reached the backend.
 */
package accountjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.dashboard.BalanceCards
import app.market.Market
import app.money.LocaleMoneyFormatter
import app.property4.PropertyRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import dashboard.balance.BalanceCardsViewModel
import dashboard.toolbar.AuthenticatedKrakenPromptImpl
import dashboard.usecase.BalanceCardsUseCaseImpl
import dashboard.usecase.FetchBalanceCardsUseCaseImpl
import graphqlbackend.AppGraphQlClients
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ledger.model.LedgerNumber
import ledger.service.ApolloKrakenLedgerService
import ledger.service.KrakenLedgerCodeMapper
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import repository.LedgerRepositoryImpl
import rewardjobs.selectedMarket
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/** J17: the dashboard's balance card shows the account's main ledger balance held by the backend. */
@RunWith(RobolectricTestRunner::class)
class BalanceCardsViewModelTest {
    /**
     * One account with property P-1 and ledger L-1, whose agreement points at P-1; the balance
     * 4250 is what the assertion below expects to read as £42.50.
     */
    private val area = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD")
        properties["A-12AB34CD"] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        ledgers["A-12AB34CD"] = listOf(
            AccountArea.Ledger("L-1", "Account", "ACCOUNT", balance = 4250, agreements = listOf(AccountArea.LedgerAgreement("P-1", true))),
        )
    }
    private val backend = signedInBackend(area, accounts = listOf("A-12AB34CD"))

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheMainLedgerBalance() {
        val client = signedInClient(backend, "token-of-user-1")
        val krakens = selectedMarket()
        // Both the selected-property store and the ledger repository use this one preferences
        // file.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("dashboard", 0))
        val base = Country.GreatBritain.buildConfiguration()
        // Turns the balance card on and prepay off over the Great Britain defaults and keeps the
        // rest of the built configuration.
        val configuration = base.copy(
            dashboardUi = base.dashboardUi.copy(showBalanceCard = true),
            payment = base.payment.copy(supportsPrepay = false),
        )
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // An empty JSON object sets no flag, so every flag keeps its default.
        val flags = featureFlags("{}")
        // The home screen loads the account's properties and ledgers first (app/accountpicker/OctopusRefreshHomeDataUseCase).
        runBlocking {
            properties.refreshProperty("A-12AB34CD")
            ledgers.refreshAccount("A-12AB34CD")
        }
        val viewModel = BalanceCardsViewModel(
            "A-12AB34CD",
            BalanceCardsUseCaseImpl(properties, flags, ledgers, null, ScreenProvider { configuration }),
            FetchBalanceCardsUseCaseImpl(ScreenProvider { configuration }, properties, flags, ledgers, null, FailOnErrorLogger),
            LocaleMoneyFormatter(Locale.UK),
            CompositeAnalyticsProvider(emptyList()),
            AuthenticatedKrakenPromptImpl(krakens, AppGraphQlClients.authenticationRepository(settings)),
            LedgerNumber("L-1"),
        )

        // Waits for the first state whose account cards are non-empty, since earlier states may be
        // null or hold no cards; the nulls are only forced after that wait.
        val cards = composed(viewModel) { states -> states.first { it?.cards?.accountCards?.isNotEmpty() == true } }!!.cards!!
        // single() fails unless the one ledger yields exactly one card, and the cast fails unless
        // that card is the main balance item.
        val main = cards.accountCards.single() as BalanceCards.BalanceItem.Main
        // 4250 minor units formatted for the UK locale give £42.50.
        assertEquals("£42.50", main.balance)
        // The card also refreshes the ledgers itself when it opens (FetchBalanceCardsUseCaseImpl).
        assertEquals(setOf("GetAccountProperties", "GetLedgers"), backend.requests.map { it.operationName }.toSet())
    }
}
