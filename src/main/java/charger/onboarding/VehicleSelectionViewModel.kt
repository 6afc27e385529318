/*
 * Builds the vehicle selection view model, whose composable viewState turns a flow of onboarding
 * events into a VehicleSelectionState. Per-device values come in through the factory call:
 * account, property, device UUID and serial, and OCPP credentials. The factory holds the
 * repository, config fetcher and logger and shares them with every view model it creates. The view
 * model holds only its constructor values and leaves all state production to produceViewState.
 */
package charger.onboarding

import androidx.compose.runtime.Composable
import app.config.AppConfigFetcher
import app.credentials.OcppCredentials
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.fentania.repository.WizardRepository
import kotlinx.coroutines.flow.Flow

class VehicleSelectionViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val deviceUUID: String,
    private val deviceSerial: String,
    private val ocppCredentials: OcppCredentials,
    private val onboardingRepository: WizardRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val logger: AppLogger,
) : ComposeViewModel<OnboardingEvent, VehicleSelectionState>() {

    @Composable
    override fun viewState(events: Flow<OnboardingEvent>): VehicleSelectionState {
        // Hands the event flow and all eight constructor values to produceViewState unchanged;
        // this method adds no logic of its own.
        return produceViewState(
            events = events,
            accountNumber = accountNumber,
            propertyId = propertyId,
            deviceUUID = deviceUUID,
            deviceSerial = deviceSerial,
            ocppCredentials = ocppCredentials,
            onboardingRepository = onboardingRepository,
            appConfigFetcher = appConfigFetcher,
            logger = logger,
        )
    }

    /**
     * Callers get back the base ComposeViewModel type, so they depend only on the event and state
     * types, not on this class.
     */
    interface ViewModelFactory : ComposeViewModelFactory<OnboardingEvent, VehicleSelectionState> {
        fun createViewModel(
            accountNumber: String,
            propertyId: String,
            deviceUUID: String,
            deviceSerial: String,
            ocppCredentials: OcppCredentials,
        ): ComposeViewModel<OnboardingEvent, VehicleSelectionState>
    }

    class DefaultViewModelFactory(
        private val onboardingRepository: WizardRepository,
        private val appConfigFetcher: AppConfigFetcher,
        private val logger: AppLogger,
    ) : ViewModelFactory {

        override fun createViewModel(
            accountNumber: String,
            propertyId: String,
            deviceUUID: String,
            deviceSerial: String,
            ocppCredentials: OcppCredentials,
        ): ComposeViewModel<OnboardingEvent, VehicleSelectionState> {
            // Each call builds a new view model, but the three shared dependencies are the same
            // instances for every view model this factory creates.
            return VehicleSelectionViewModel(
                accountNumber = accountNumber,
                propertyId = propertyId,
                deviceUUID = deviceUUID,
                deviceSerial = deviceSerial,
                ocppCredentials = ocppCredentials,
                onboardingRepository = onboardingRepository,
                appConfigFetcher = appConfigFetcher,
                logger = logger,
            )
        }
    }
}
