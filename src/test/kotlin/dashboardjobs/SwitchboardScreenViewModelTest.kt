/*
 * Runs the switchboard view model against a loopback GraphQL backend that holds one user, one
 * token and one account linked to that user. The account repository is built over a client signed
 * in with that token and over SharedPreferences settings. It is refreshed before the view model is
 * created, so the view model reads a list that is already loaded. The test waits for the modal,
 * presses submit, checks the navigation, reports that navigation has finished, and waits for the
 * navigation state to clear before it closes the runner and checks analytics.
 */
package dashboardjobs

import account.AccountRepositoryImpl
import accountjobs.signedInClient
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsEvent
import app.kraken.account.KrakenAccountService
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prirelin.switchboard.SwitchboardScreenViewModel
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardEvent
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardNavigationState
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardScreenState
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J24: after login the switchboard shows its choice once the user's account is known; choosing "submit a reading"
 * takes the user to meter selection and tells analytics the prompt was confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchboardScreenViewModelTest {
    /**
     * The token resolves to user-1, and the account area lists A-12AB34CD as that user's account,
     * which is the account the switchboard waits for.
     */
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "+447700900001")
            tokens["token-of-user-1"] = "user-1"
            accounts["A-12AB34CD"] = BackendStore.Account("A-12AB34CD")
        },
        areas = listOf(AccountArea().apply { userAccounts["user-1"] = listOf("A-12AB34CD") }),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheChoiceForTheSignedInAccountAndGoesToMeterSelectionOnSubmitReading() {
        val client = signedInClient(backend, "token-of-user-1")
        // Mode 0 is Context.MODE_PRIVATE, and the repository keeps its state in the "accounts"
        // preferences file.
        val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("accounts", 0))
        val accounts = AccountRepositoryImpl(KrakenAccountService(client, FailOnErrorLogger), {}, settings)
        // The account list is loaded at sign-in, before the switchboard opens.
        runBlocking { accounts.refreshAccounts() }
        val analytics = RecordingAnalytics()
        val screen = ScreenViewModelRunner(SwitchboardScreenViewModel(accounts, analytics, FailOnErrorLogger))

        // The modal state is awaited before the event is dispatched, so the press reaches a screen
        // that already knows the account.
        screen.awaitState { it.screenState == SwitchboardScreenState.ShowModal }
        screen.dispatch(SwitchboardEvent.SubmitMeterReadingPressed)
        assertEquals(
            SwitchboardScreenViewModel.ViewState(SwitchboardScreenState.ShowModal, SwitchboardNavigationState.MeterSelectionNavigation),
            screen.awaitState { it.navigationState != null },
        )
        // Sending NavigationFinished and waiting for null shows the view model clears a navigation
        // once it has been handled.
        screen.dispatch(SwitchboardEvent.NavigationFinished)
        screen.awaitState { it.navigationState == null }
        screen.close()
        // Exactly one event is expected, with confirm set to "true" for the submit-reading choice.
        assertEquals(listOf(AnalyticsEvent.MeterReadingsDaySwitchboardPrompt.toString() to mapOf("confirm" to "true")), analytics.events.toList())
    }
}
