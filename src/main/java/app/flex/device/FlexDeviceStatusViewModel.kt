/*
 * Builds the state of a status screen for one device, using that device, its account and its
 * property. Rendering and event handling are delegated to a package-level composable viewState
 * function, which receives the event flow and every repository. The events cover refresh, CTA
 * clicks on the status card, and notices that navigation or an overlay was handled. The factory
 * holds the shared repositories and combines them with the per-screen device, account and property
 * to create each view model.
 */
package app.flex.device

import app.bumpcharge.BumpChargeRepository
import app.charging.ui.ChargeDialogContract
import app.charging.ui.LoadedFlexDeviceStatusCard
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.logging.AppLogger
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.PlannedDispatchesRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.WizardRepository
import app.property3.Property
import account.model.Account
import fentania.FentaNiaControllableUseCase
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/**
 * The device, account and property are fixed for the life of the instance, so showing a different
 * device needs a new view model from the factory.
 */
class FlexDeviceStatusViewModel(
  private val device: FentaNiaDevice,
  private val account: Account,
  private val property: Property,
  private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
  private val plannedDispatchesRepository: PlannedDispatchesRepository,
  private val telemetryRepository: DeviceTelemetryRepository,
  private val smartControlRepository: SmartControlRepository,
  private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
  private val onboardingRepository: WizardRepository,
  private val bumpChargeRepository: BumpChargeRepository,
  private val logger: AppLogger
) : ComposeViewModel<FlexDeviceStatusViewModel.FlexDeviceStatusEvent, FlexDeviceStatusViewModel.FlexDeviceStatusViewState>() {
  sealed interface FlexDeviceStatusViewState {
    data object Loading : FlexDeviceStatusViewState
    /**
     * Only statusCard is required; the defaults mean no pending navigation, an enabled card CTA
     * and no overlay.
     */
    data class Loaded(
      val statusCard: LoadedFlexDeviceStatusCard,
      val navigationState: NavigationState? = null,
      val isStatusCardCtaEnabled: Boolean = true,
      val overlay: ChargeDialogContract? = null
    ) : FlexDeviceStatusViewState

    /**
     * This is a plain class rather than a data class, so two Error instances compare by identity
     * even when their messages are equal.
     */
    class Error(val message: ErrorMessage) : FlexDeviceStatusViewState {
      sealed class ErrorMessage {
        /**
         * This is the only error variant, so every failure maps to the same generic message.
         */
        data object GenericError : ErrorMessage()
      }
    }
  }

  /**
   * Both destinations carry a wizardId string that identifies the wizard to open.
   */
  sealed class NavigationState {
    data class ShowFentaNiaOnboardingScreen(val wizardId: String) : NavigationState()
    data class ShowFentaNiaReAuthScreen(val wizardId: String) : NavigationState()
  }

  sealed interface FlexDeviceStatusEvent {
    data object Refresh : FlexDeviceStatusEvent
    /**
     * Carries the CTA type from the status card so the handler can tell which button was pressed.
     */
    data class OnCtaClick(val ctaType: LoadedFlexDeviceStatusCard.CardCta) : FlexDeviceStatusEvent
    data object OnNavigationHandled : FlexDeviceStatusEvent
    data object OnOverlayHandled : FlexDeviceStatusEvent
  }

  /**
   * This function is composable, so it can only be called from composition, and the state it
   * returns is produced there from the events flow.
   */
  @Composable
  override fun viewState(events: Flow<FlexDeviceStatusEvent>): FlexDeviceStatusViewState {
    // The package-qualified name makes this call go to the top-level function and not back into
    // this member; deviceStateRepository and onboardingRepository are passed under the parameter
    // names optionsRepository and wizardRepository.
    return app.flex.device.viewState(
      events = events,
      device = device,
      account = account,
      property = property,
      optionsRepository = deviceStateRepository,
      plannedRepository = plannedDispatchesRepository,
      telemetryRepository = telemetryRepository,
      smartControlRepository = smartControlRepository,
      fentaNiaControllableUseCase = fentaNiaControllableUseCase,
      wizardRepository = onboardingRepository,
      bumpChargeRepository = bumpChargeRepository,
      logger = logger
    )
  }

  /**
   * Callers supply only the three per-screen values, and an implementation provides everything
   * else.
   */
  interface FlexDeviceStatusViewModelFactory : ComposeViewModelFactory<FlexDeviceStatusEvent, FlexDeviceStatusViewState> {
    fun create(
      device: FentaNiaDevice,
      account: Account,
      property: Property
    ): ComposeViewModel<FlexDeviceStatusEvent, FlexDeviceStatusViewState>
  }

  class DefaultFlexDeviceStatusViewModelFactory(
    private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val plannedDispatchesRepository: PlannedDispatchesRepository,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val smartControlRepository: SmartControlRepository,
    private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    private val onboardingRepository: WizardRepository,
    private val bumpChargeRepository: BumpChargeRepository,
    private val logger: AppLogger,
  ) : FlexDeviceStatusViewModelFactory {
    /**
     * Builds a new view model on every call and caches nothing; all the instances it creates share
     * the repository and logger objects held by this factory.
     */
    override fun create(
      device: FentaNiaDevice,
      account: Account,
      property: Property
    ): ComposeViewModel<FlexDeviceStatusEvent, FlexDeviceStatusViewState> {
      return FlexDeviceStatusViewModel(
        device = device,
        account = account,
        property = property,
        deviceStateRepository = deviceStateRepository,
        plannedDispatchesRepository = plannedDispatchesRepository,
        telemetryRepository = telemetryRepository,
        smartControlRepository = smartControlRepository,
        fentaNiaControllableUseCase = fentaNiaControllableUseCase,
        onboardingRepository = onboardingRepository,
        bumpChargeRepository = bumpChargeRepository,
        logger = logger
      )
    }
  }
}
