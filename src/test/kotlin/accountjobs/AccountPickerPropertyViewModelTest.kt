/*
 * Runs the account picker view model against a stub GraphQL backend under Robolectric, with real
 * repositories built on one signed-in client. The stub holds two accounts for one user, each with
 * one property and one ledger; the test preloads them, waits for the picker to list both accounts
 * with balances, then picks the second account's property and checks the reordered list and the
 * selection the repositories store.
 */
package accountjobs

import account.AccountRepositoryImpl
import account.model.Account
import account.picker.EvreLioAccount
import account.picker.EvreLioAccount.EvreLioState
import accountpicker.usecase.EvreLioOptionsUseCase
import accountpicker.usecase.RefreshEvreLioUseCaseImpl
import accountpicker.viewmodel.AccountPickerPropertyViewModel
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerEvent
import accountpicker.viewmodel.AccountPickerPropertyViewModel.AccountPickerState
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.kraken.account.KrakenAccountService
import app.market.Market
import app.money.LocaleMoneyFormatter
import app.money2.usecase.CurrentBalanceUseCaseImpl
import app.property4.PropertyRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import testsupport.featureFlags

/** J8: the account picker lists the user's accounts and their properties from the backend, and picking another property switches account and property. */
@RunWith(RobolectricTestRunner::class)
class AccountPickerPropertyViewModelTest {
    private val area = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD", "A-99AA99AA")
        // Each account has exactly one property, so each account's listing in the picker holds a
        // single entry.
        properties["A-12AB34CD"] = listOf(AccountArea.Property("P-1", "1 Example Street, London", listOf("1 Example Street", "London"), "SW1A 1AA"))
        properties["A-99AA99AA"] = listOf(AccountArea.Property("P-2", "2 Sample Road, Leeds", listOf("2 Sample Road", "Leeds"), "LS1 1AA"))
        // Balances are in minor units: the assertions below expect 4250 to be shown as £42.50 and
        // -1000 as a non-breaking hyphen before £10.00 under the UK formatter.
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-1", "Account", "ACCOUNT", balance = 4250))
        ledgers["A-99AA99AA"] = listOf(AccountArea.Ledger("L-2", "Account", "ACCOUNT", balance = -1000))
    }
    private val backend = signedInBackend(area, accounts = listOf("A-12AB34CD", "A-99AA99AA"))

    /**
     * Closes the stub backend after each test.
     */
    @After
    fun stop() = backend.close()

    @Test
    fun listsTheAccountsPropertiesAndSwitchesToThePickedOne() {
        val client = signedInClient(backend, "token-of-user-1")
        val krakens = selectedMarket()
        // One preferences file backs the account repository, the selected property store and the
        // ledger repository, so the property selected below is what they read later.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("picker", 0))
        val configuration = Country.GreatBritain.buildConfiguration()
        // All three repositories share the one signed-in client, so every request goes to the stub
        // backend with the user's token.
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings), krakens)
        val ledgers = LedgerRepositoryImpl(ApolloKrakenLedgerService(client, KrakenLedgerCodeMapper(krakens)), krakens, settings, Dispatchers.IO)
        // The account list is loaded at sign-in, before the home screen and its picker.
        // The property chosen in an earlier session (otherwise the first property fetched is chosen).
        properties.selectProperty("P-1")
        // Accounts, properties and ledgers are loaded at sign-in, before the picker watches them: under Apollo 4 a
        // watch on an empty cache emits a response without data, which the services' dataAssertNoErrors turns into a crash.
        runBlocking {
            accounts.refreshAccounts()
            // Both accounts are refreshed, not only the selected one, because the wait below
            // requires a balance for every listed account.
            for (number in listOf("A-12AB34CD", "A-99AA99AA")) {
                properties.refreshProperty(number)
                ledgers.refreshAccount(number)
            }
        }
        // The options use case gets flags parsed from an empty JSON object, and analytics gets a
        // composite with no providers.
        val screen = ScreenViewModelRunner(
            AccountPickerPropertyViewModel(
                accounts, properties,
                EvreLioOptionsUseCase(accounts, properties, CurrentBalanceUseCaseImpl(ledgers, ScreenProvider { configuration }), LocaleMoneyFormatter(Locale.UK), featureFlags("{}")),
                RefreshEvreLioUseCaseImpl(accounts, ledgers, properties),
                CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
            ),
        )
        val first = Account("A-12AB34CD")
        val second = Account("A-99AA99AA")
        val secondProperty = EvreLioState.Property(second, "2 Sample Road, Leeds", "P-2")
        // The predicate holds off the checks until options, a selection and every account's
        // balance are all present.
        val loaded = screen.awaitState { state ->
            state is AccountPickerState.OptionsLoaded && state.selectedOption != null && state.accounts.all { it.balance != null }
        } as AccountPickerState.OptionsLoaded
        // P-1 is the selection because selectProperty chose it before the view model started.
        assertEquals(EvreLioState.Property(first, "1 Example Street, London", "P-1"), loaded.selectedOption)
        // Before the switch the accounts keep the backend's order, each with its formatted balance
        // and its single property.
        assertEquals(
            listOf(
                EvreLioAccount(first, "£42.50", listOf(EvreLioState.Property(first, "1 Example Street, London", "P-1"))),
                EvreLioAccount(second, "\u2011£10.00", listOf(secondProperty)),
            ),
            loaded.accounts,
        )

        // Picking a property of the other account is expected to switch both the account and the
        // property.
        screen.dispatch(AccountPickerEvent.OptionSelected(secondProperty))
        // The cast inside the predicate assumes every state after the pick is OptionsLoaded.
        val switched = screen.awaitState { (it as AccountPickerState.OptionsLoaded).selectedOption == secondProperty } as AccountPickerState.OptionsLoaded
        // The picked account is listed first.
        assertEquals(listOf(second, first), switched.accounts.map { it.account })
        // The screen is closed before the repositories are read, so the last checks look at what
        // the switch stored rather than at the screen's state.
        screen.close()
        // The current account and the stored property id both reflect the pick: account A-99AA99AA
        // and property P-2.
        assertEquals(second, runBlocking { accounts.observeCurrentAccount().first() })
        assertEquals("P-2", properties.getSelectedPropertyId())
    }
}
