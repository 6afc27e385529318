/*
 * Builds the state for the screen shown before onboarding and sends its single navigation event.
 * The repository's onboarding state is reduced to its integration provider, and each provider
 * value is turned into a full UI state: fixed texts from `AppConfig`, provider-dependent steps and
 * optional product info. `uiState` stays null until the first value arrives. `onLogin` records
 * analytics, runs the "just seen" use case and then emits a navigation event through `eventFlow`.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import dispatcher.DispatcherProvider
import integration.IntegrationProvider
import integration.IntegrationType
import integration.isEnergyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kraken.LoadState
import onboarding.UserHasJustSeenPrepareForOnboarding
import product.GetIOProductUseCase
import repository.OnboardingStateRepository
import resources.AppConfig
import selection.KrakenSelectionRepository
import text.UiText
import text.toUiText
import textformat.formatUiText
import ui.PrepareForOnboardingUiState

class PrepareForOnboardingViewModel(
    onboardingStateRepository: OnboardingStateRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val userHasJustSeenPrepareForOnboarding: UserHasJustSeenPrepareForOnboarding,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val getIOProductUseCase: GetIOProductUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel() {

    enum class NavigationEvent {
        GO_TO_ONBOARDING_STATE,
    }

    /**
     * A null onboarding state becomes a null provider, not a skipped value, so the UI state is
     * still built; the helpers below handle a null provider.
     */
    private val onboardingState: Flow<IntegrationProvider?> = onboardingStateRepository.observeOnboardingState().map {
        it?.integrationProvider()
    }

    /**
     * `WhileSubscribed()` with no timeout stops the upstream as soon as the last collector leaves
     * and restarts it on the next subscription. The last value stays cached.
     */
    val uiState: StateFlow<PrepareForOnboardingUiState?> = onboardingState
        .map { integrationProvider: IntegrationProvider? ->
            PrepareForOnboardingUiState(
                header = AppConfig.prepareForOnboardingHeader().toUiText(),
                description = AppConfig.prepareForOnboardingDescription().toUiText(),
                steps = buildSteps(integrationProvider),
                productInfo = getProductForProvider(integrationProvider),
                autoSelectionInfo = AppConfig.prepareForOnboardingAutoSelectionInfo().toUiText(),
            )
        }
        // Allows the flow to be collected again/re-subscribe after being unsubscribed
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null,
        )

    /**
     * With no replay, an event emitted while nothing collects `eventFlow` is dropped, not kept for
     * a later collector.
     */
    private val events = MutableSharedFlow<NavigationEvent>()
    val eventFlow: SharedFlow<NavigationEvent> = events

    /**
     * The common step is always first. The energy and vehicle checks are independent, so the list
     * holds 1, 3 or 5 entries; a provider matching both checks gets all five in this order.
     */
    private fun buildSteps(integrationProvider: IntegrationProvider?): List<UiText> = buildList {
        add(AppConfig.prepareForOnboardingStepCommon().toUiText())

        if (integrationProvider.isEnergyProvider()) {
            add(AppConfig.prepareForOnboardingStepEnergyFirst().toUiText())
            add(AppConfig.prepareForOnboardingStepEnergySecond().toUiText())
        }
        // For a null provider the safe call yields null, which never equals `Vehicle`.
        if (integrationProvider?.provides() == IntegrationType.Vehicle) {
            add(AppConfig.prepareForOnboardingStepVehicleFirst().toUiText())
            add(AppConfig.prepareForOnboardingStepVehicleSecond().toUiText())
        }
    }

    /**
     * `selectionState()` is read once, each time the onboarding state emits, not observed. A
     * selection that finishes loading later shows product info only after the next
     * onboarding-state emission. A null provider passes the Jedlix check and hands null to the use
     * case.
     */
    private fun getProductForProvider(
        integrationProvider: IntegrationProvider?,
    ) =
        // Only shown for providers other than Jedlix once the Kraken selection is loaded
        if (integrationProvider != IntegrationProvider.Jedlix &&
            krakenSelectionRepository.selectionState() is LoadState.Loaded
        ) {
            formatUiText(
                AppConfig.prepareForOnboardingProductInfo(),
                getIOProductUseCase(integrationProvider?.provides()).displayName(),
            )
        } else {
            null
        }

    fun onLogin() {
        analyticsProvider.track(AnalyticsEvents.PrepareForOnboardingLoginClicked)
        userHasJustSeenPrepareForOnboarding()
        // `emit` suspends, so it runs in a coroutine; the click handler returns before the event
        // is delivered.
        viewModelScope.launch(dispatcherProvider.io()) {
            events.emit(NavigationEvent.GO_TO_ONBOARDING_STATE)
        }
    }
}
