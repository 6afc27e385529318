package charger.onboarding

import androidx.compose.runtime.Composable
import app.config.AppConfigFetcher
import app.credentials.OcppCredentials
import app.fentania.repository.WizardRepository
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow

/**
 * The vehicle selection state under the names VehicleSelectionViewModel passes its values by; the
 * state itself is built by viewState, which takes the property id, the device's UUID and serial in
 * that order.
 */
@Composable
internal fun produceViewState(
    events: Flow<OnboardingEvent>,
    accountNumber: String,
    propertyId: String,
    deviceUUID: String,
    deviceSerial: String,
    ocppCredentials: OcppCredentials,
    onboardingRepository: WizardRepository,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger,
): VehicleSelectionState = viewState(
    events,
    accountNumber,
    propertyId,
    deviceUUID,
    deviceSerial,
    ocppCredentials,
    onboardingRepository,
    appConfigFetcher,
    logger,
)
