/*
 * Checks that the move-home screen offers one option per ledger and, once one is picked, opens the
 * configured move-out URL filled in for the account, the selected property and the energy type.
 * The account, property and ledger repositories share one signed-in client and one preferences
 * file. The accounts and ledgers are refreshed before the screen is built. The test reads the
 * loaded options, dispatches the gas choice and waits for the state that carries the link.
 */
package accountjobs

import account.AccountRepositoryImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.kraken.account.KrakenAccountService
import app.market.Market
import app.moveout.MoveOutUrlUseCaseImpl
import app.navigation9.NavigationEvent
import app.navigation9.NavigationState
import app.navigation9.OptionsUiState
import app.pelrivel.PelriVelViewModel
import app.property4.PropertyRepositoryImpl
import app.ui.config.PelriVelPickerType
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kraken.dashboard.config.DashboardLink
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
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/** J65: moving home offers the account's energy supplies (its ledgers on the backend) and opens the move-out page for the one picked. */
@RunWith(RobolectricTestRunner::class)
class PelriVelViewModelTest {
    /**
     * Two ledgers, electricity then gas, and the expected options keep this order.
     */
    private val area = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD")
        ledgers["A-12AB34CD"] = listOf(
            AccountArea.Ledger("L-1", "Electricity", "ELECTRICITY", balance = 1200),
            AccountArea.Ledger("L-2", "Gas", "GAS", balance = 800),
        )
    }
    private val backend = signedInBackend(area, accounts = listOf("A-12AB34CD"))

    @After
    fun stop() = backend.close()

    @Test
    fun offersTheAccountsSuppliesAndOpensTheMoveOutPageForThePickedOne() {
        val client = signedInClient(backend, "token-of-user-1")
        val krakens = selectedMarket()
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("moving", 0))
        val base = Country.GreatBritain.buildConfiguration()
        // The energy picker turns ledger types into the options, and the use case fills the
        // template's account, property and energy placeholders: A-12AB34CD, P-1 and gas give the
        // link asserted below.
        val configuration = base.copy(
            pelriVelUi = base.pelriVelUi.copy(pickerType = PelriVelPickerType.ENERGY),
            url = base.url.copy(moveOut = DashboardLink.PublicUrl("https://supplier.example/move-out/{accountNumber}?property={propertyId}&energy={energyType}")),
        )
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        // The area holds no properties, so the property id in the link comes only from this local
        // selection.
        properties.selectProperty("P-1")
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // The account list is loaded at sign-in.
        // The ledgers are loaded before the screen watches them: under Apollo 4 a watch on an empty cache emits a
        // response without data, which ApolloKrakenLedgerService's dataAssertNoErrors turns into a crash.
        runBlocking {
            accounts.refreshAccounts()
            ledgers.refreshAccount("A-12AB34CD")
        }
        val moveOut = MoveOutUrlUseCaseImpl(
            AppGraphQlClients.authenticationRepository(settings), accounts, properties, FailOnErrorLogger, ScreenProvider { configuration },
        )
        val screen = ScreenViewModelRunner(
            PelriVelViewModel(accounts, ledgers, CompositeAnalyticsProvider(emptyList()), moveOut, ScreenProvider { configuration }),
        )

        // The cast holds because the wait returns only a Loaded state.
        val loaded = screen.awaitState { it is OptionsUiState.Loaded } as OptionsUiState.Loaded
        assertEquals(listOf(UtilityResource.Electricity, UtilityResource.Gas), loaded.options)
        // No link is open before an option is picked.
        assertEquals(null, loaded.navigationState)

        screen.dispatch(NavigationEvent.OptionSelected(UtilityResource.Gas))
        // The cast inside the predicate relies on the state staying Loaded after the pick.
        val open = screen.awaitState { (it as OptionsUiState.Loaded).navigationState != null } as OptionsUiState.Loaded
        assertEquals(
            "https://supplier.example/move-out/A-12AB34CD?property=P-1&energy=gas",
            (open.navigationState as NavigationState.OpenLink).value.url.toString(),
        )
        screen.close()
        // Compared as a set, so repeats are not checked, but any property operation would fail the
        // test.
        assertEquals(setOf("GetAccountList", "GetLedgers"), backend.requests.map { it.operationName }.toSet())
    }
}
