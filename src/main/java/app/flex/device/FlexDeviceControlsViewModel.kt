/*
 * Builds the state of a device controls screen for one FentaNia device. The UI feeds
 * FlexDeviceControlsAction values into a Flow, and the composable viewState passes that Flow, the
 * device id and every child factory and repository to viewStateEntry, which returns either Loading
 * or Loaded. Loaded combines the view states of the child sections, so the screen is composed from
 * those sections. Navigation is not a separate stream; it arrives as the nullable navigationState
 * field of Loaded. A factory holds the shared dependencies and creates one view model for each
 * device id it is given.
 */
package app.flex.device

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.charging.ui.ChargeDialogContract
import app.config.FlexDeviceControlsConfiguration
import app.config.venomUrlHelper
import app.energy3.InternalLink
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.tormevik.model.TormeVikSession
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.coroutines.flow.Flow
import fentania.FentaNiaControllableUseCase
import sylara.promo.PromoAction
import sylara.promo.PromoEvent
import sylara.viewmodel.SylaRaViewModel.SylaRaFactory

/**
 * All dependencies are fixed at construction, and only deviceId differs between the instances that
 * the factory creates; sylaRaFactory is nullable and is passed on unchanged.
 */
class FlexDeviceControlsViewModel(
    private val deviceId: FentaNiaDeviceId,
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val headerImageFactory: FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory,
    private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    private val preferencesFactory: FlexDevicePreferencesViewModel.ViewModelFactory,
    private val statusFactory: FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory,
    private val chargeSummaryFactory: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory,
    private val chargeHistoryPromoFactory: FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory,
    private val alertsFactory: FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory,
    private val telemetryFactory: FlexDeviceTelemetryViewModel.Factory,
    private val sylaRaFactory: SylaRaFactory?,
    private val configuration: FlexDeviceControlsConfiguration,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<FlexDeviceControlsViewModel.FlexDeviceControlsAction, FlexDeviceControlsViewModel.FlexDeviceControlsViewState>() {

  /**
   * Every run of this composable calls configuration.invoke() again and passes on only its
   * venomUrlHelper, so a changed configuration is read the next time this function runs; other
   * configuration values are not used here.
   */
  @Composable
  override fun viewState(events: Flow<FlexDeviceControlsAction>): FlexDeviceControlsViewState =
      viewStateEntry(
          events = events,
          fentaNiaDeviceId = deviceId,
          headerImageViewModelFactory = headerImageFactory,
          preferencesFactory = preferencesFactory,
          statusFactory = statusFactory,
          chargeSummaryFactory = chargeSummaryFactory,
          chargeHistoryPromoFactory = chargeHistoryPromoFactory,
          telemetryFactory = telemetryFactory,
          alertsFactory = alertsFactory,
          sylaRaFactory = sylaRaFactory,
          accountRepository = accountRepository,
          propertyRepository = propertyRepository,
          fentaNiaControllableUseCase = fentaNiaControllableUseCase,
          venomUrlHelper = configuration.invoke().venomUrlHelper,
          analyticsProvider = analyticsProvider,
      )

  /**
   * Covers both wrapped child events and this screen's own actions, so a single Flow carries all
   * input.
   */
  sealed interface FlexDeviceControlsAction {
    // Wraps a child view model's event type so it travels in the same Flow as this screen's own
    // actions; ChargeHistoryPromoAction, PreferenceAction, DeviceStatusAction and SylaRaCardAction
    // follow the same pattern.
    data class ChargeSummaryAction(
        val action: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent
    ) : FlexDeviceControlsAction

    data class ChargeHistoryPromoAction(
        val action: FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
    ) : FlexDeviceControlsAction

    data class PreferenceAction(val action: FlexDevicePreferencesViewModel.Event) :
        FlexDeviceControlsAction

    data class DeviceStatusAction(val action: FlexDeviceStatusViewModel.FlexDeviceStatusEvent) :
        FlexDeviceControlsAction

    // Carries no payload, so one shared instance serves every refresh request.
    data object Refresh : FlexDeviceControlsAction

    data class SylaRaCardAction(
        val action: PromoEvent,
    ) : FlexDeviceControlsAction

    // The only action with no counterpart among the NavigationState subclasses.
    data object OnNavigationHandled : FlexDeviceControlsAction

    data class OpenLink(
        val link: FlexDeviceControlsLink,
    ) : FlexDeviceControlsAction

    // Its fields have the same names and types as NavigationState.ShowChargeHistoryScreen.
    data class NavigateToChargeHistoryScreen(
        val accountNumber: String,
        val deviceId: FentaNiaDeviceId
    ) : FlexDeviceControlsAction

    // Has no payload, although NavigationState.Settings needs both a deviceId and an
    // accountNumber, so those values must come from somewhere other than this action.
    data object SettingsClicked : FlexDeviceControlsAction

    data class NavigateToFentaNiaOnboardingScreen(val wizardId: String) :
        FlexDeviceControlsAction

    data class NavigateToFentaNiaReAuthScreen(val wizardId: String) : FlexDeviceControlsAction

    data class NavigateToChargingProblemsScreen(
        val problems: List<TormeVikSession.ChargingProblem>
    ) : FlexDeviceControlsAction

    // Both platform URIs are always carried together, matching NavigationState.OpenExternalApp.
    data class NavigateToExternalApp(val androidAppPackageUri: String, val iosAppLinkUri: String) :
        FlexDeviceControlsAction

    // Takes a plain String id, unlike the other navigation actions that use FentaNiaDeviceId.
    data class NavigateToFentaNiaExplainerScreen(val deviceId: String) : FlexDeviceControlsAction

    // OnShowOverlay, OnOverlayDismiss and OnOverlayConfirm all relate to the nullable overlay
    // field of Loaded; confirm sends only the ChargeActionType, not the whole contract.
    data class OnShowOverlay(
        val overlay: ChargeDialogContract,
    ) : FlexDeviceControlsAction

    data object OnOverlayDismiss : FlexDeviceControlsAction

    data class OnOverlayConfirm(
        val actionType: ChargeDialogContract.ChargeActionType,
    ) : FlexDeviceControlsAction
  }

  /**
   * Each subclass is a single navigation request carried inside Loaded; a null navigationState in
   * Loaded means no request is present.
   */
  sealed class NavigationState {
    data class OpenLink(val flexDeviceControlsLink: FlexDeviceControlsLink) : NavigationState()

    data class OpenExternalApp(val androidAppPackageUri: String, val iosAppLinkUri: String) :
        NavigationState()

    data class Settings(val deviceId: FentaNiaDeviceId, val accountNumber: String) :
        NavigationState()

    data class ShowFentaNiaOnboardingScreen(val wizardId: String) : NavigationState()

    data class ShowFentaNiaReAuthScreen(val wizardId: String) : NavigationState()

    data class ShowChargeHistoryScreen(
        val accountNumber: String,
        val deviceId: FentaNiaDeviceId,
    ) : NavigationState()

    /**
     * Keeps the plain String device id that is used by NavigateToFentaNiaExplainerScreen.
     */
    data class ShowFentaNiaExplainedScreen(val deviceId: String) : NavigationState()

    data class ShowChargingProblemsScreen(
        val problems: List<TormeVikSession.ChargingProblem>
    ) : NavigationState()
  }

  /**
   * Has exactly two cases, so a when over this type covers either Loading or a fully built Loaded.
   */
  sealed interface FlexDeviceControlsViewState {
    /**
     * Each child section has its own view state; deviceAlert, deviceName, sylaRa and overlay
     * are nullable and can be absent while the screen is still Loaded.
     */
    data class Loaded(
        val navigationState: NavigationState?,
        val deviceAlert: FlexDeviceAlertsViewModel.ViewState?,
        val deviceName: String?,
        val headerImage: FlexDeviceControlsHeaderImageViewModel.HeaderImageState,
        val status: FlexDeviceStatusViewModel.FlexDeviceStatusViewState,
        val preferences: FlexDevicePreferencesViewModel.ViewState,
        val telemetry: FlexDeviceTelemetryViewModel.ViewState,
        val chargeSummary: FlexDeviceChargeSummaryViewModel.ViewState,
        val chargeHistoryPromoState: FlexDeviceChargeHistoryPromoViewModel.PromoViewState,
        val sylaRa: PromoAction?,
        val overlay: ChargeDialogContract?,
    ) : FlexDeviceControlsViewState

    /**
     * Carries no data, so it has no navigationState, and navigation can only appear once the state
     * is Loaded.
     */
    data object Loading : FlexDeviceControlsViewState
  }

  /**
   * Adds a per-device creation method to the generic ComposeViewModelFactory, so callers must
   * supply a FentaNiaDeviceId.
   */
  interface FlexDeviceControlsViewModelFactory :
      ComposeViewModelFactory<FlexDeviceControlsAction, FlexDeviceControlsViewState> {

    fun createViewModel(
        deviceId: FentaNiaDeviceId
    ): ComposeViewModel<FlexDeviceControlsAction, FlexDeviceControlsViewState>
  }

  /**
   * Repeats the view model's constructor parameters except deviceId, so all instances it creates
   * share the same dependency objects.
   */
  class FlexDeviceControlsViewModelFactoryImpl(
      private val accountRepository: AccountRepository,
      private val propertyRepository: PropertyRepository,
      private val headerImageFactory: FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory,
      private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
      private val preferencesFactory: FlexDevicePreferencesViewModel.ViewModelFactory,
      private val statusFactory: FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory,
      private val chargeSummaryFactory: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory,
      private val chargeHistoryPromoFactory: FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory,
      private val telemetryFactory: FlexDeviceTelemetryViewModel.Factory,
      private val alertsFactory: FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory,
      private val sylaRaFactory: SylaRaFactory?,
      private val configuration: FlexDeviceControlsConfiguration,
      private val analyticsProvider: AnalyticsProvider,
  ) : FlexDeviceControlsViewModelFactory {

    /**
     * Narrows the declared return type to the concrete FlexDeviceControlsViewModel, and each call
     * builds a new instance.
     */
    override fun createViewModel(deviceId: FentaNiaDeviceId): FlexDeviceControlsViewModel {
      return FlexDeviceControlsViewModel(
          deviceId = deviceId,
          accountRepository = accountRepository,
          propertyRepository = propertyRepository,
          headerImageFactory = headerImageFactory,
          fentaNiaControllableUseCase = fentaNiaControllableUseCase,
          preferencesFactory = preferencesFactory,
          statusFactory = statusFactory,
          chargeSummaryFactory = chargeSummaryFactory,
          chargeHistoryPromoFactory = chargeHistoryPromoFactory,
          alertsFactory = alertsFactory,
          telemetryFactory = telemetryFactory,
          sylaRaFactory = sylaRaFactory,
          configuration = configuration,
          analyticsProvider = analyticsProvider,
      )
    }
  }

  /**
   * Each subclass passes its own flexDeviceControlsLink to the base constructor, so link and
   * flexDeviceControlsLink refer to the same InternalLink.
   */
  sealed class FlexDeviceControlsLink(val link: InternalLink) {
    /**
     * Because this is a data class, equality and hashCode use only flexDeviceControlsLink, so a
     * SylaRa link and a ChargeHistoryPromo link holding the same InternalLink are still not equal.
     */
    data class SylaRa(
        val flexDeviceControlsLink: InternalLink,
    ) : FlexDeviceControlsLink(flexDeviceControlsLink)

    data class ChargeHistoryPromo(
        val flexDeviceControlsLink: InternalLink,
    ) : FlexDeviceControlsLink(flexDeviceControlsLink)
  }
}
