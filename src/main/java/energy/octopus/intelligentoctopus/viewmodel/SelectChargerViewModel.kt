/*
 * Drives a charger picker: it loads a charger catalogue, lets the user narrow it by manufacturer,
 * then model, then power, and submits the one matching charger. The loaded list sits in `chargers`
 * and each pick updates `chargerState`; the manufacturer, model and power lists are StateFlows
 * recomputed from those two plus the search text. Loading progress goes out through
 * `loadStateFlow`. Single outcomes (done, error, web link) sit in `events` until `dismissEvent`
 * clears them. `selectPower` expects a manufacturer and model to have been picked first, because
 * its lookup compares all three fields.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import appresources.AppConfig
import base.BaseViewModel
import chargers.GetChargersUseCase
import chargers.SelectChargerUseCase
import dispatchers.DispatcherProvider
import energy.octopus.network.model.ChargerState
import energy.octopus.network.model.IdentifiableCharger
import externallinks.GetExternalLinks
import integration.IntegrationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.OnboardingStateRepository
import resources.format
import result.Result
import uitext.UiText
import uitext.UiTextFactory

class SelectChargerViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getChargers: GetChargersUseCase,
    private val selectCharger: SelectChargerUseCase,
    private val getExternalLinks: GetExternalLinks,
    private val dispatcherProvider: DispatcherProvider,
    private val onboardingStateRepository: OnboardingStateRepository,
) : BaseViewModel() {
    /**
     * Starts empty, and contains("") is true, so every manufacturer is listed until the user
     * types.
     */
    private val searchInput = MutableStateFlow("")

    sealed class LoadState {
        object LoadingState : LoadState()
        object LoadedState : LoadState()
        data class Empty(val message: UiText) : LoadState()
        data class Error(
            val message: UiText,
            val cta: UiText,
        ) : LoadState()
    }

    sealed class UiEvent {
        object DoneEvent : UiEvent()
        data class Error(
            val title: UiText = UiTextFactory.fromResource(AppConfig.genericErrorTitle()),
            val message: UiText = UiTextFactory.fromResource(AppConfig.genericErrorMessage()),
            val cta: UiText? = null,
        ) : UiEvent()

        data class OpenWeb(val title: UiText, val url: String) : UiEvent()
    }

    val searchQuery = searchInput.asStateFlow()

    /**
     * Yields the onboarding integration id only when the onboarding type is Charger, and null
     * otherwise. It stays null until something collects it, because sharing starts only while
     * subscribed.
     */
    val integrationId = onboardingStateRepository.onboardingState()
        .map { state -> if (state?.type == IntegrationType.Charger) state.integration?.id else null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


    private val chargers = MutableStateFlow<List<IdentifiableCharger>?>(null)
    /**
     * All three fields start null, so the model and power lists stay empty until a manufacturer
     * (and then a model) is set.
     */
    private val chargerState = MutableStateFlow(ChargerState(null, null, null))

    val headerText = UiTextFactory.fromResource(AppConfig.selectChargerHeader())
    val subheaderText = UiTextFactory.fromResource(AppConfig.selectChargerSubheader())
    val footerText = UiTextFactory.fromResource(AppConfig.selectChargerFooter())

    /**
     * mapNotNull skips the null held before loading, so manufacturers stays an empty list until
     * the catalogue arrives; distinct keeps first-seen order.
     */
    private val manufacturerNames = chargers.mapNotNull { list -> list?.map { it.manufacturer }?.distinct() }
    val manufacturers = combine(manufacturerNames, searchQuery) { names, query ->
        names.filter { it.contains(query, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The manufacturer match ignores case; while no manufacturer is chosen, equals(null) is false
     * for every charger, giving an empty list.
     */
    private val filteredChargers = combine(chargers, chargerState) { list, state ->
        list?.filter { it.manufacturer.equals(state.manufacturer, ignoreCase = true) } ?: emptyList()
    }

    val models = filteredChargers.map { it.map { charger -> charger.model }.distinct().sorted() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Model matching here is exact, while the models list above came from case-insensitive
     * manufacturer filtering. selectPower later parses the last space-separated word of each label
     * back into a Double.
     */
    val powers = combine(filteredChargers, chargerState) { chargers, state ->
        chargers.filter { it.model == state.model }.sortedBy { it.power }
            .map { AppConfig.powerLabel().format(it.power.toString().replace("00", "")) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())


    private val loadState = MutableStateFlow<LoadState>(LoadState.LoadingState)
    val loadStateFlow: StateFlow<LoadState> = loadState

    /**
     * Holds only the latest event, so a new one replaces an undismissed one. Because StateFlow
     * skips equal values, a repeated default Error() is not delivered again until dismissEvent
     * resets it to null.
     */
    private val mutableEvents = MutableStateFlow<UiEvent?>(null)
    val events: StateFlow<UiEvent?>
        get() = mutableEvents

    init {
        loadChargers()
    }

    /**
     * Re-runs the whole load, for example after an error CTA. It reads onboarding state once and
     * seeds the manufacturer with the integration id only if no manufacturer has been chosen yet.
     */
    fun loadChargers() {
        loadState.value = LoadState.LoadingState
        viewModelScope.launch(dispatcherProvider.io()) {
            val id = onboardingStateRepository.onboardingState().firstOrNull()
                ?.takeIf { state -> state.type == IntegrationType.Charger }?.integration?.id
            chargerState.update {
                it.copy(manufacturer = it.manufacturer ?: id)
            }
            when (val result = getChargers()) {
                is Result.ErrorResult -> loadState.value = LoadState.Error(
                    message = UiTextFactory.fromResource(AppConfig.genericErrorTitle()),
                    cta = UiTextFactory.fromResource(AppConfig.loadErrorCta())
                )

                is Result.Success -> {
                    val allChargers = result.value
                    // Onboarding state is read a second time here, after the fetch, to decide on
                    // filtering.
                    val type= onboardingStateRepository.onboardingState().firstOrNull()?.type
                    // Charger integrations only offer chargers whose integration is live
                    val listChargers = if (type== IntegrationType.Charger) {
                        allChargers.filter { it.isIntegrationLive }
                    } else allChargers
                    chargers.value = listChargers
                    loadState.value = LoadState.LoadedState
                }
            }
        }
    }


    fun dismissEvent() {
        mutableEvents.value = null
    }

    private suspend fun showWebLink(
        title: UiText,
        url: String?
    ) {
        // A null url becomes a generic error event instead of a link.
        mutableEvents.emit(url?.let { UiEvent.OpenWeb(title, it) } ?: UiEvent.Error())
    }

    fun selectManufacturer(manufacturer: String) {
        chargerState.value = chargerState.value.copy(manufacturer = manufacturer)
    }

    fun selectModel(model: String) {
        chargerState.value = chargerState.value.copy(model = model)
    }

    fun selectPower(power: String) {
        chargerState.value = chargerState.value.copy(power = power.split(" ").last().toDouble())
        analyticsProvider.logEvent(
            AnalyticsEvents.SelectPower,
            mapOf(
                "integrationType" to "charger",
                "make" to (chargerState.value.manufacturer ?: ""),
                "model" to (chargerState.value.model ?: ""),
            )
        )
        viewModelScope.launch(dispatcherProvider.io()) {
            // Reads chargerState inside the coroutine, so it sees the selection current when it
            // runs. Manufacturer and model compare ignoring case, while power needs exact Double
            // equality.
            val identifiableCharger = chargers.value?.find { charger ->
                val selectedCharger = chargerState.value

                charger.model.equals(selectedCharger.model, ignoreCase = true)
                        && charger.manufacturer.equals(selectedCharger.manufacturer, ignoreCase = true)
                        && charger.power == selectedCharger.power
            }
            // No match means the choices do not form a known charger, which is reported as a
            // generic error.
            if (identifiableCharger == null) {
                mutableEvents.emit(UiEvent.Error())
                return@launch
            }
            when (selectCharger(identifiableCharger)) {
                is Result.ErrorResult -> mutableEvents.emit(UiEvent.Error())
                is Result.Success -> mutableEvents.emit(UiEvent.DoneEvent)
            }
        }
    }

    fun suggestCharger() {
        analyticsProvider.logEvent(
            AnalyticsEvents.SuggestCharger,
            mapOf("integrationType" to "charger")
        )

        // Launched without the IO dispatcher, unlike loadChargers and selectPower.
        viewModelScope.launch {
            val title = UiTextFactory.fromResource(AppConfig.suggestChargerTitle())
            // A null link set or a null requestIntegration both end up as the error event in
            // showWebLink.
            val externalLinks = getExternalLinks()?.requestIntegration
            showWebLink(
                title,
                externalLinks
            )
        }
    }

    /**
     * Only the manufacturer list depends on the search text; models and powers ignore it.
     */
    fun updateSearchInput(input: String) {
        searchInput.value = input
    }
}
