package flexdevice

import app.analytics4.CompositeAnalyticsProvider
import app.fentania.networkservice.ApolloOnboardingService
import app.fentania.repository.FentaNiaOnboardingRepositoryImpl
import app.tormevik.model.WizardId
import callano.viewmodel.DeviceOnboardingViewModel
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingEvent
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingNavigationState
import callano.viewmodel.DeviceOnboardingViewModel.OnboardingViewState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.FlexDeviceArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** The start of the device onboarding wizard, as ServiceModule's DefaultOnboardingViewModelFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class DeviceOnboardingViewModelTest {
    private val backend = FlexDeviceBackend()

    @After
    fun stop() = backend.close()

    /** ServiceModule's DefaultOnboardingViewModelFactory over the app's client; accounts and properties loaded as at sign-in. */
    private fun screen(logger: app.logging.AppLogger = FailOnErrorLogger): ScreenViewModelRunner<OnboardingEvent, OnboardingViewState> {
        val b = backend
        // The accounts and properties are loaded at sign-in, before the devices screen offers "connect a device".
        runBlocking {
            b.accounts.refreshAccounts()
            b.properties.refreshProperty(b.account.number)
        }
        val factory = DeviceOnboardingViewModel.DefaultOnboardingViewModelFactory(
            b.accounts, b.properties, FentaNiaOnboardingRepositoryImpl(ApolloOnboardingService(b.client)),
            CompositeAnalyticsProvider(emptyList()), logger,
        )
        return ScreenViewModelRunner(factory.create(b.account.number, b.propertyId))
    }

    /**
     * J73: the user chooses to connect a device at their home; the backend starts an onboarding wizard for that
     * account and property, and once the screen is ready the app opens the wizard.
     */
    @Test
    fun connectingADeviceStartsTheWizardForTheProperty() {
        val b = backend
        val screen = screen()

        // The wizard is started before the screen says it is ready; nothing is opened yet.
        assertEquals(OnboardingViewState.Loaded(null), screen.awaitState { it !is OnboardingViewState.Loading })
        val wizard = b.flexDevice.wizards.values.single()
        assertEquals(FlexDeviceArea.Wizard(wizard.id, b.account.number, b.propertyId, "select-device-type"), wizard)

        screen.dispatch(OnboardingEvent.OnViewReady)
        assertEquals(
            OnboardingViewState.Loaded(OnboardingNavigationState.StartOnboarding(WizardId(wizard.id))),
            screen.awaitState { it == OnboardingViewState.Loaded(OnboardingNavigationState.StartOnboarding(WizardId(wizard.id))) },
        )
        // Once the app has navigated, the screen does not open the wizard again.
        screen.dispatch(OnboardingEvent.NavigationHandled)
        assertEquals(OnboardingViewState.Loaded(null), screen.awaitState { it == OnboardingViewState.Loaded(null) })
        assertEquals(1, b.operations.count { it == "StartFentaNiaOnboarding" })
        screen.close()
    }

    /**
     * A device setup already open for the home blocks a new one: the screen shows its error and reports it; once the
     * other setup is gone, Retry starts the wizard and opens it.
     */
    @Test
    fun setupAlreadyInProgressShowsErrorAndRetryStartsTheWizardOnceItIsGone() {
        val b = backend
        b.flexDevice.wizards["W-0"] = FlexDeviceArea.Wizard("W-0", b.account.number, b.propertyId, "select-device-type")
        val logger = RecordingLogger()
        val screen = screen(logger)

        assertEquals(OnboardingViewState.Error, screen.awaitState { it !is OnboardingViewState.Loading })
        assertEquals(listOf("A device setup is already in progress for this property."), logger.errors.map { (it as app.error.OperationError).error.message })

        b.flexDevice.wizards.remove("W-0")
        screen.dispatch(OnboardingEvent.OnRetry)
        val started = screen.awaitState { it is OnboardingViewState.Loaded } as OnboardingViewState.Loaded
        val wizard = b.flexDevice.wizards.values.single()
        assertEquals(OnboardingNavigationState.StartOnboarding(WizardId(wizard.id)), started.navigationState)
        assertEquals(2, b.operations.count { it == "StartFentaNiaOnboarding" })
        screen.close()
    }
}

/** The app's logger (app.logging.CrashReportingAppLogger) is not in the build; this one keeps the errors reported to it. */
class RecordingLogger : app.logging.AppLogger {
    val errors: MutableList<Throwable> = java.util.concurrent.CopyOnWriteArrayList()
    override fun logError(throwable: Throwable) { errors += throwable }
    override fun logDebug(message: String) = Unit
    override fun logInfo(message: String) = Unit
}
