package onboarding

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.property.usage.PropertyDataSource
import app.property5.PropertyMetersRepository
import config.AppConfigFetcher
import evrelio.EvreLioViewModel
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow

/**
 * The start screen's state under the names StartScreenViewModel passes its collaborators by; the
 * state itself is built by viewState.
 */
@Composable
internal fun startScreenViewState(
    events: Flow<OnboardingEvent>,
    ohmSetupState: ProvisioningDetails,
    accountRepository: AccountRepository,
    smartDeviceRepository: PropertyDataSource,
    meterRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    evreLioViewModelFactory: EvreLioViewModel.Factory,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): StartScreenState = viewState(
    events,
    ohmSetupState,
    accountRepository,
    smartDeviceRepository,
    meterRepository,
    featureFlagManager,
    evreLioViewModelFactory,
    appConfigFetcher,
    analyticsProvider,
    logger,
)
