/*
 * Connects the onboarding start screen to the ComposeViewModel base. The class holds the setup
 * details and data sources given to its constructor. On each viewState call it passes them,
 * together with the incoming event flow, to startScreenViewState, which produces the
 * StartScreenState.
 */
package onboarding

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import config.AppConfigFetcher
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import app.logging.AppLogger
import app.property5.PropertyMetersRepository
import app.mvi.ComposeViewModel
import evrelio.EvreLioViewModel
import app.property.usage.PropertyDataSource

internal class StartScreenViewModel(
  private val ohmSetupState: ProvisioningDetails,
  private val accountRepository: AccountRepository,
  private val evreLioViewModelFactory: EvreLioViewModel.Factory,
  private val smartDeviceRepository: PropertyDataSource,
  private val meterRepository: PropertyMetersRepository,
  private val featureFlagManager: FeatureFlagManager,
  private val analyticsProvider: AnalyticsProvider,
  private val appConfigFetcher: AppConfigFetcher,
  private val logger: AppLogger,
) : ComposeViewModel<OnboardingEvent, StartScreenState>() {

  /**
   * viewState is composable, so it runs during composition. It adds no logic of its own and passes
   * every constructor dependency on unchanged. A new dependency therefore has to be added both to
   * the constructor and to this call.
   */
  @Composable
  override fun viewState(events: Flow<OnboardingEvent>): StartScreenState {
    return startScreenViewState(
      events = events,
      ohmSetupState = ohmSetupState,
      accountRepository = accountRepository,
      smartDeviceRepository = smartDeviceRepository,
      meterRepository = meterRepository,
      featureFlagManager = featureFlagManager,
      evreLioViewModelFactory = evreLioViewModelFactory,
      appConfigFetcher = appConfigFetcher,
      analyticsProvider = analyticsProvider,
      logger = logger,
    )
  }
}
