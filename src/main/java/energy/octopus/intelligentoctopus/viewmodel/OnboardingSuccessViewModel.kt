/*
 * Runs the success screen shown after onboarding. When the onboarding state reports an integration
 * type, it builds a base UI state for that kind of device, starts observing success content and
 * then triggers a fetch of that content. The state flow stays null until a type arrives, and every
 * later update copies the current value, so updates made while it is null are dropped. Observed
 * items clear the loading flag, a failed fetch sets an error that reloadContent retries, and
 * markSuccessScreenSeen records the seen flag.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import content.FetchOnboardingSuccessContent
import content.GetOnboardingSuccessContent
import content.HasSeenSuccessScreen
import energy.octopus.network.model.IOSuccess
import formatting.format
import images.IconType
import integrations.IntegrationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import onboarding.OnboardingStateRepository
import onboardingsuccess.OnboardingSuccessUiState
import onboardingsuccess.toContent
import products.GetIOProductUseCase
import resources.AppConfig
import text.toUiText

/**
 * The catch of a generic Exception in fetchContent is the reason for this suppression.
 */
@Suppress("TooGenericExceptionCaught")
class OnboardingSuccessViewModel(
    private val getIOProductUseCase: GetIOProductUseCase,
    private val hasSeenSuccessScreen: HasSeenSuccessScreen,
    private val getOnboardingSuccessContent: GetOnboardingSuccessContent,
    private val fetchOnboardingSuccessContent: FetchOnboardingSuccessContent,
    private val analyticsProvider: AnalyticsProvider,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val logger: Logger,
) : BaseViewModel() {
    /**
     * Null means no integration type has been seen yet, and while it is null the state?.copy
     * updates do nothing.
     */
    private val mutableState = MutableStateFlow<OnboardingSuccessUiState?>(null)
    val state: StateFlow<OnboardingSuccessUiState?> = mutableState
    /**
     * Holds the active content collection so that a repeated onboarding emission replaces it
     * instead of adding a second collector.
     */
    private var contentJob: Job? = null

    init {
        // Tracked once per view model instance, before any state exists.
        analyticsProvider.trackEvent(AnalyticsEvents.ONBOARDING_SUCCESS_VIEWED)
        onboardingStateRepository.observe()
            .onEach { onboardingState ->
                val providerType = onboardingState?.integrationType() ?: return@onEach
                // Replaces the whole state, so items become empty, loading becomes true, and any
                // earlier error or seen flag gives way to the constructor defaults.
                mutableState.value = buildContent(providerType)
                // Observation starts after the state is non-null so its copies apply, and before
                // the fetch so fetched content is picked up.
                observeContent()
                fetchContent()
            }.launchIn(viewModelScope)
    }

    private fun fetchContent() {
        viewModelScope.launch {
            try {
                mutableState.update { state ->
                    state?.copy(
                        isLoading = true,
                        error = null,
                    )
                }
                // A successful fetch does not clear isLoading here; that happens when
                // observeContent receives items.
                fetchOnboardingSuccessContent()
            } catch (exception: Exception) {
                logger.log(exception)
                // Existing items are kept and only the loading and error fields change.
                mutableState.update { state ->
                    state?.copy(
                        isLoading = false,
                        error = OnboardingSuccessUiState.ErrorInfo(
                            title = AppConfig.errorTitle().toUiText(),
                            message = AppConfig.errorMessage().toUiText(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Maps each device kind to its icon and subtitle, with the product display name inserted into
     * the template. For example, Battery uses the battery icon with deviceMessageTemplate.
     */
    private fun buildContent(providerType: IntegrationType) = when (providerType) {
        // Vehicles and chargers share the EV icon and the EV message template.
        IntegrationType.Vehicle,
        IntegrationType.Charger,
        -> OnboardingSuccessUiState(
            providerType = providerType,
            iconType = IconType.IMG_EV_ONBOARDING_FINISHED,
            title = AppConfig.successTitle().toUiText(),
            subtitle = AppConfig.evMessageTemplate().format(
                getIOProductUseCase.forProvider(providerType).displayName(),
            ),
            primaryButtonText = AppConfig.primaryButtonLabel().toUiText(),
            items = emptyList(),
            isLoading = true,
            secondaryButtonText = AppConfig.secondaryButtonLabel().toUiText(),
        )
        IntegrationType.Thermostat -> OnboardingSuccessUiState(
            providerType = providerType,
            iconType = IconType.IMG_THERMOSTAT_ONBOARDING_FINISHED,
            title = AppConfig.successTitle().toUiText(),
            subtitle = AppConfig.deviceMessageTemplate().format(
                getIOProductUseCase.forProvider(providerType).displayName(),
            ),
            primaryButtonText = AppConfig.primaryButtonLabel().toUiText(),
            items = emptyList(),
            isLoading = true,
            secondaryButtonText = AppConfig.secondaryButtonLabel().toUiText(),
        )
        IntegrationType.Battery -> OnboardingSuccessUiState(
            providerType = providerType,
            iconType = IconType.IMG_BATTERY_ONBOARDING_FINISHED,
            title = AppConfig.successTitle().toUiText(),
            subtitle = AppConfig.deviceMessageTemplate().format(
                getIOProductUseCase.forProvider(providerType).displayName(),
            ),
            primaryButtonText = AppConfig.primaryButtonLabel().toUiText(),
            items = emptyList(),
            isLoading = true,
            secondaryButtonText = AppConfig.secondaryButtonLabel().toUiText(),
        )
        // error() throws IllegalStateException, and nothing in the init collector catches it.
        IntegrationType.HeatPump,
        IntegrationType.Inverter,
        -> error("Heat pumps don't have success screens")
    }

    private fun observeContent() {
        // Cancels the collection from an earlier onboarding emission before starting a new one.
        contentJob?.cancel()
        contentJob = getOnboardingSuccessContent()
            .catch { error ->
                logger.log(error)
                // After an upstream failure an empty list is emitted and the flow completes, which
                // ends loading with no items.
                emit(emptyList())
            }.onEach { items ->
                mutableState.update { state ->
                    state?.copy(
                        items = items.map(IOSuccess::toContent),
                        isLoading = false,
                        error = null,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The use case is always called, but the UI flag is set only if the state is non-null.
     */
    fun markSuccessScreenSeen() {
        hasSeenSuccessScreen()
        mutableState.update { state ->
            state?.copy(
                isSuccessScreenSeen = true,
            )
        }
    }

    /**
     * Retries only the fetch, because the content observation set up in init keeps running.
     */
    fun reloadContent() {
        fetchContent()
    }
}
