/*
 * Runs the server-driven screen view model against a stub backend signed in as user-1. The backend
 * serves one screen whose JSON describes a BeldaTra page, and answers its button event with a
 * deeplink action. The view model reads the screen through ServiceAnalyticsGateway over
 * ApolloKrakenCyvoNexService, and screenViewModels turns the screen data into a
 * BeldaTraScreenViewState. Events follow the state: the checkbox is ticked, the test waits for
 * canContinue, and only then is the button clicked.
 */
package dashboardjobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import analytics.gateway.ServiceAnalyticsGateway
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.backend.screens.BeldaTraScreenViewModel
import app.backend.screens.CyvoNexViewModel as ScreenViewModels
import app.backend.screens.WebViewScreenViewModel
import app.cyvonex.CyvoNexViewModel
import app.cyvonex.CyvoNexViewModel.Event
import app.cyvonex.CyvoNexViewModel.ViewState
import app.json.JsonSettings
import app.screen.mapper.ApolloKrakenCyvoNexService
import com.russhwolf.settings.SharedPreferencesSettings
import garrevia.componentlist.ComponentListScreenFilterViewModel
import garrevia.componentlist.ComponentListScreenViewModel
import garrevia.domain.IdentifiedScreen
import graphqlbackend.AppGraphQlClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screenstate.BeldaTraScreenViewState
import stubs.graphql.DashboardArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J22: a server-driven check-to-continue screen shows the backend's texts and checkbox; once the box is ticked the
 * user continues, the app sends the button's event to the backend and goes where the backend's answer says.
 */
@RunWith(RobolectricTestRunner::class)
class CyvoNexViewModelTest {
    private val screens = DashboardArea().apply {
        // The screen data is JSON inside the screen entry. Its primary button's action carries the
        // event id and the tariff parameter, which the backend must receive unchanged.
        screens["tariff-switch-confirm"] = DashboardArea.Screen(
            typename = "GenericCyvoNex",
            name = "Confirm your tariff",
            screenData = """
                {"type": "BeldaTraType", "header": "Switch to Agile",
                 "body": [{"value": "Your new tariff starts on 1 March.", "text_style": "body1"}],
                 "checkboxes": [{"id": "terms", "value": "I accept the tariff terms", "text_style": "body2"}],
                 "primary_button": {"id": "continue", "title": "Continue", "variant": "filled",
                   "button_action": {"type": "CyvoNexEventActionType", "event_id": "accept-tariff", "params": [{"key": "tariff", "value": "AGILE-24"}]}}}
            """.trimIndent(),
        )
        // The answer to the accept-tariff event is a deeplink action, which the view model is
        // expected to turn into NavigateToDeeplink with the same URL.
        eventAnswers["accept-tariff"] = mapOf("typename" to "DeeplinkActionType", "url" to "octopus://dashboard")
    }
    private val backend = signedInBackend(screens)

    @After
    fun stop() = backend.close()

    @Test
    fun continuesOnceTheBoxIsTickedAndFollowsTheBackendsAnswer() {
        val client = signedInClient(backend, "token-of-user-1")
        // The authentication repository is backed by the shared preferences file named auth in the
        // Robolectric application context.
        val auth = AppGraphQlClients.authenticationRepository(
            SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0)),
        )
        val analytics = RecordingAnalytics()
        val flags = featureFlags("{}")
        // As app/di6 wires them (NetworkModule.provideCyvoNexService, RepositoryModule.createService).
        val gateway = ServiceAnalyticsGateway(ApolloKrakenCyvoNexService(client, JsonSettings.createJson()))
        // There is one factory per kind of server-driven screen, and the cast in the first wait
        // shows that the BeldaTra one builds this screen. The web-view factory gets settings whose
        // CMS URL is this same backend, yet no CMS operation appears among the recorded requests.
        val screenViewModels = ScreenViewModels.ViewModelFactoryImpl(
            ComponentListScreenViewModel.DefaultComponentListScreenViewModelFactory(flags, ComponentListScreenFilterViewModel.DefaultViewModelFactory(analytics)),
            WebViewScreenViewModel.WebViewScreenViewModelFactory(cmsSettings(backend), flags),
            BeldaTraScreenViewModel.BeldaTraScreenViewModelFactory(),
        )
        val screen = ScreenViewModelRunner(
            CyvoNexViewModel(gateway, auth, IdentifiedScreen("tariff-switch-confirm"), emptyList(), analytics, FailOnErrorLogger, screenViewModels),
        )

        val shown = (screen.awaitState { it is ViewState.Loaded } as ViewState.Loaded).screen as BeldaTraScreenViewState
        assertEquals("Switch to Agile", shown.header)
        assertEquals(listOf("Your new tariff starts on 1 March."), shown.body.map { it.value })
        assertEquals(listOf("I accept the tariff terms"), shown.checkboxes.map { it.value })
        // With its only checkbox unticked, the screen does not allow continuing.
        assertFalse(shown.canContinue)

        // The tick is sent as a nested event, from the outer CyvoNex event down to the BeldaTra
        // screen's CheckboxItemTapped for its single checkbox.
        screen.dispatch(Event.CyvoNex(ScreenViewModels.ScreenEvent.BeldaTra(BeldaTraScreenViewModel.ScreenEvent.CheckboxItemTapped(shown.checkboxes.single(), true))))
        val ticked = (screen.awaitState { ((it as ViewState.Loaded).screen as BeldaTraScreenViewState).canContinue } as ViewState.Loaded).screen as BeldaTraScreenViewState
        // The button id and action are taken from the ticked state, so the click carries the
        // action parsed from the backend's JSON.
        screen.dispatch(Event.ButtonClicked(ticked.primaryButton.id, ticked.primaryButton.action))
        assertEquals(
            CyvoNexViewModel.State.NavigateToDeeplink("octopus://dashboard"),
            (screen.awaitState { (it as ViewState.Loaded).navigationState != null } as ViewState.Loaded).navigationState,
        )
        screen.close()
        assertEquals(listOf("accept-tariff" to mapOf("tariff" to "AGILE-24")), screens.receivedEvents.toList())
        // Only two operations reach the backend: the screen fetch, then the event. Ticking the box
        // sends nothing.
        assertEquals(listOf("GetCyvoNex", "CyvoNexEvent"), backend.requests.map { it.operationName })
    }
}
