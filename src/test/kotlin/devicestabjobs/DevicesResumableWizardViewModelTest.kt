package devicestabjobs

import account.model.Account
import app.analytics4.CompositeAnalyticsProvider
import app.fentania.networkservice.ApolloResumableWizardService
import app.fentania.repository2.FentaNiaResumableWizardRepositoryImpl
import app.tormevik.model.WizardId
import callano.FakeDeviceMapper
import callano.viewmodel.DevicesResumableWizardViewModel
import callano.viewmodel.DevicesResumableWizardViewModel.Event
import callano.viewmodel.DevicesResumableWizardViewModel.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** The Devices tab's unfinished-setup cards (DevicesResumableWizardViewModel) as FentaNiaFactoryModule joins them. */
@RunWith(RobolectricTestRunner::class)
class DevicesResumableWizardViewModelTest {
    private val account = Account("A-12AB34CD")
    private val backend = DevicesTabBackend().apply {
        devicesTab.unfinishedSetups["wizard-7"] = account.number
        devicesTab.unfinishedSetups["wizard-8"] = account.number
    }

    @After
    fun stop() = backend.close()

    /**
     * J74: the user removes an unfinished device setup and confirms, and the backend cancels that setup only.
     * The app's wizard service (ApolloResumableWizardService) lists no wizards, so no card is shown; the test sends
     * what a card's remove button and the confirmation dialog send.
     */
    @Test
    fun confirmingRemovalCancelsThatSetup() {
        val repository = FentaNiaResumableWizardRepositoryImpl(ApolloResumableWizardService(backend.client))
        val factory = DevicesResumableWizardViewModel.DefaultViewModelFactory(repository, FakeDeviceMapper(), CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger)
        val screen = ScreenViewModelRunner(factory.create(account))
        screen.awaitState { it == ViewState.Hidden }

        screen.dispatch(Event.RemoveDeviceClicked(WizardId("wizard-8")))
        screen.dispatch(Event.RemoveWizardConfirmed(WizardId("wizard-8")))
        screen.awaitState { backend.devicesTab.cancelledSetups.isNotEmpty() }

        assertEquals(listOf("wizard-8"), backend.devicesTab.cancelledSetups)
        assertEquals(setOf("wizard-7"), backend.devicesTab.unfinishedSetups.keys)
        assertEquals(listOf("CancelOnboardingWizard"), backend.operations)
        screen.close()
    }
}
